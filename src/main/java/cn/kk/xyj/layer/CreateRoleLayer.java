/*
 * Builds the character-creation panel of the login screen: a shared background, a nickname field,
 * four class heads, a class description, four stat bars, and confirm and random-name buttons. The
 * constructor registers the layer as screenLogin.layerCreateRole and loads the login images, and
 * init lays out the nodes. Selection is held only in the heads' select flags. setSelectRole marks
 * one head and pushes its index into roleNode, roleCgNode, the description and the bars, using the
 * static prosNames and pros tables. onClick routes taps, and hiding the layer removes and disposes
 * it.
 */
package cn.kk.xyj.layer;

import android.graphics.Point;

import cn.kk.game.core.LInput;
import cn.kk.game.core.graphics.LColor;
import cn.kk.game.core.graphics.LFont;
import cn.kk.game.core.graphics.LImage;
import cn.kk.game.core.graphics.component.KkAccountNode;
import cn.kk.game.core.graphics.component.KkBackground;
import cn.kk.game.core.graphics.component.KkButton;
import cn.kk.game.core.graphics.component.KkCreateRoleSelectNode;
import cn.kk.game.core.graphics.component.KkLabel;
import cn.kk.game.core.graphics.component.KkMengBanNode;
import cn.kk.game.core.graphics.component.KkPropertyDetail;
import cn.kk.game.core.graphics.component.KkRoleCgNode;
import cn.kk.game.core.graphics.component.KkRoleNode;
import cn.kk.game.core.graphics.component.KkSprite;
import cn.kk.game.core.graphics.component.KkSysBgNode;
import cn.kk.game.core.graphics.component.LLayer;
import cn.kk.game.core.graphics.component.SpecialLabelNode;
import cn.kk.xyj.Game;
import cn.kk.xyj.LoginScreen;
import cn.kk.xyj.data.ColorText;
import cn.kk.xyj.data.StringDraw;
import cn.kk.xyj.utils.CommandUtils;
import cn.kk.xyj.utils.Database;
import cn.kk.xyj.utils.ImagesPacksack;
import cn.kk.xyj.utils.LayerData;
import cn.kk.xyj.utils.PlatformUtils;
import cn.kk.xyj.utils.StatusUtils;
import cn.kk.xyj.utils.SystemDefaultWidget;

/**
 * 创建角色面板
 * 
 */
public class CreateRoleLayer extends LLayer {

    /**
     * imgOpenGame is login image 10 and imgLoginBg is image 0; imgLoginBg and imgLoginBgs become
     * buttonConfirm's images, and dispose drops all three.
     */
    public LImage imgOpenGame, imgLoginBg, imgLoginBgs[];

    private KkAccountNode inputNickname;

    public KkRoleCgNode roleCgNode;

    private StringDraw stringDraw;

    /**
     * Bar i shows one stat, in the order liLiang, faShu, jueJi, tiZhi that setSelectRole writes,
     * and setType(i) uses the same index.
     */
    public KkPropertyDetail roleDetails[] = new KkPropertyDetail[4];

    /**
     * Entry i places roleHeads[i], so heads 0 and 3 sit in the x 134 column and heads 1 and 2 in
     * the x 21 column.
     */
    public static Point headsPoint[] = new Point[4];
    static {
        headsPoint[0] = new Point(134, 99);
        headsPoint[1] = new Point(21, 49);
        headsPoint[2] = new Point(21, 149);
        headsPoint[3] = new Point(134, 199);
    }
    public KkCreateRoleSelectNode roleHeads[] = new KkCreateRoleSelectNode[4];

    private KkRoleNode roleNode;

    private KkButton buttonRandomName, buttonConfirm;

    /**
     * Indexed by the same role index 0 to 3 as roleHeads and pros; setSelectRole builds the
     * heading from this name plus "：\n".
     */
    public static String[] prosNames = { "剑宗", "疾风", "仙灵", "拳魔" };

    /**
     * Stats are on the bars' 0 to 10 scale, since init sets setMaxValue(10); for example entry 3
     * fills tiZhi to 9 of 10.
     */
    public static property[] pros = new property[4];
    static {
        int index = 0;
        pros[index] = new property();
        pros[index].liLiang = 6;
        pros[index].faShu = 2;
        pros[index].jueJi = 5;
        pros[index].tiZhi = 6;
        pros[index].detail = "物理攻击高\n血量中等\n攻守兼备";
        index++;
        pros[index] = new property();
        pros[index].liLiang = 6;
        pros[index].faShu = 2;
        pros[index].jueJi = 7;
        pros[index].tiZhi = 4;
        pros[index].detail = "物理攻击高\n暴击高\n生命较低";
        index++;
        pros[index] = new property();
        pros[index].liLiang = 2;
        pros[index].faShu = 7;
        pros[index].jueJi = 6;
        pros[index].tiZhi = 4;
        pros[index].detail = "法术攻击高\n暴击高\n生命较低";
        index++;
        pros[index] = new property();
        pros[index].liLiang = 4;
        pros[index].faShu = 2;
        pros[index].jueJi = 4;
        pros[index].tiZhi = 9;
        pros[index].detail = "拥有超高生命\n防御力强\n攻击较低";
        index++;
    }

    private LoginScreen screenLogin;

    /**
     * The images are loaded before init because init hands imgLoginBg and imgLoginBgs to
     * buttonConfirm. The back-reference set here is what setVisible(false) uses to find and
     * dispose this layer.
     */
    public CreateRoleLayer(int width, int height, LoginScreen screenLogin) {
        super(width, height);
        this.screenLogin = screenLogin;
        screenLogin.layerCreateRole = this;
        this.imgOpenGame = ImagesPacksack.getInstance().getLoginImage(10);
        this.imgLoginBg = ImagesPacksack.getInstance().getLoginImage(0);
        this.imgLoginBgs = ImagesPacksack.getInstance().getLoginImage(0, 2, 1);
        this.init();
    }

    /**
     * Kept as a field because onClick passes it to the Android text input each time the nickname
     * field is tapped.
     */
    private LInput.TextListener nicknameTextListner;

    private void init() {
        KkSysBgNode sysbg = LayerData.getSysbg();
        sysbg.setShowBg(true);
        sysbg.setShowName(false);
        this.add(LayerData.getSysbg());

        KkMengBanNode mengBan;
        // The mask is only created and added on this platform; otherwise mengBan stays unassigned.
        if (PlatformUtils.is37wanExPlatform()) {
            mengBan = new KkMengBanNode(this.getWidth(), this.getHeight());
            this.add(mengBan);
            mengBan.setLocation(0, 0);
        }

        KkSprite roleActionBg = new KkSprite(
                ImagesPacksack.getInstance().getLoginImage(14));
        this.add(roleActionBg);
        roleActionBg.setLocation(215, 105);

        this.inputNickname = new KkAccountNode(false);
        this.inputNickname.setDrawText("请输入角色名称");
        this.add(this.inputNickname);
        this.inputNickname.setLocation(285, 272);

        KkLabel tipsLabel = new KkLabel(165, 18);
        tipsLabel.setFont(LFont.getFont(16));
        tipsLabel.setColor(LColor.white);
        tipsLabel.setLabel("(最多五个字)");
        this.add(tipsLabel);
        tipsLabel.setLocation(286, 302);

        nicknameTextListner = new LInput.TextListener() {

            // Replaces the field text with what was typed; cancelling leaves the old text.
            @Override
            public void input(String text) {
                inputNickname.setDrawText(text);
            }

            @Override
            public void cancled() {
            }
        };

        this.roleCgNode = new KkRoleCgNode(360, this.getHeight());
        this.add(this.roleCgNode);
        // Right-aligns the class art with the layer's right edge.
        roleCgNode.setLocation(getWidth() - roleCgNode.getWidth(), 0);

        int startx = 314;
        int starty = 393;

        this.buttonConfirm = new KkButton(this.imgLoginBg, this.imgLoginBgs, "",
                2, 1, startx, starty, true);
        this.add(this.buttonConfirm);
        this.buttonConfirm.setForeImg(ImagesPacksack.getInstance()
                .getLoginImage(10));
        this.buttonConfirm.setForeOffsetX(-3);
        this.buttonConfirm.setForeOffsetY(-3);

        KkBackground spNode = new KkBackground(230, 127, 6);
        this.add(spNode);
        spNode.setLocation(4, 326);

        // setSelectRole overwrites textList entries 0 and 1 with the class name and detail, so the
        // ColorText added here must stay the second entry; the placeholder text is replaced by the
        // selection at the end of init.
        stringDraw = new StringDraw("职业特性：\n");
        ColorText colorText = new ColorText(
                "拥有超高气血，防御力强，不弱的物理攻击力。", LColor.buttonColor);
        stringDraw.textList.add(colorText);

        SpecialLabelNode detailNode = new SpecialLabelNode(219, 120, stringDraw);
        this.add(detailNode);
        detailNode.setFont(LFont.getFont(18));
        detailNode.setLocation(14, 339);

        startx = 571;
        starty = 323;
        int gapy = 26;
        // Bars stack 26 px apart from y 323, so bar 3 sits at 323 + 3 × 26 = 401. Each starts at
        // 0, and setSelectRole later supplies the target.
        for (int i = 0; i < this.roleDetails.length; i++) {
            this.roleDetails[i] = new KkPropertyDetail(226, 15);
            this.add(this.roleDetails[i]);
            this.roleDetails[i].isRoleCreate = true;
            this.roleDetails[i].setLocation(startx, starty + gapy * i);
            this.roleDetails[i].setValue(0);
            this.roleDetails[i].setMaxValue(10);
            this.roleDetails[i].setType(i);
        }

        for (int i = 0; i < this.roleHeads.length; i++) {
            this.roleHeads[i] = new KkCreateRoleSelectNode();
            this.add(this.roleHeads[i]);
            this.roleHeads[i]
                    .setLocation(headsPoint[i].x, headsPoint[i].y);
            this.roleHeads[i].setType(i);
            // Head 1 is pre-selected, but the random setSelectRole below replaces this.
            this.roleHeads[i].setSelect(i % 4 == 1);
        }

        this.roleNode = new KkRoleNode(120, 160);
        this.add(this.roleNode);
        this.roleNode.setLocation(364, 260);

        this.buttonRandomName = new KkButton(161, "", 2, 1, 455, 302, true);
        this.add(this.buttonRandomName);
        // Math.random() * 4 lies in [0, 4), so the cast gives 0 to 3. This must come last because
        // setSelectRole uses roleNode, roleCgNode, stringDraw and roleDetails, all created above.
        this.setSelectRole(this.roleHeads[((int) (Math.random() * 4d)) % 4]);

        // Sends the sex of the selected role, as the random-name button below does.
        CommandUtils.operate79CMD((byte) 2, (byte) ((this.getSelectRole() == 0 || this.getSelectRole() == 3) ? 1 : 0));

    }

    /**
     * Returns the index of the first selected head. If none is selected, each call draws a fresh
     * random index.
     */
    public byte getSelectRole() {
        byte i = 0;
        for (i = 0; i < this.roleHeads.length; i++) {
            if (this.roleHeads[i].isSelect()) {
                break;
            }
        }
        // nothing selected: pick a random role
        if (i >= this.roleHeads.length) {
            i = (byte) (((int) (Math.random() * 4d)) % 4);
        }
        return i;
    }

    /**
     * Heads are matched by identity. A node that is not in roleHeads leaves selectIndex at -1,
     * clears every head, passes -1 to roleNode and skips the updates below. Example: roleHeads[2]
     * shows "仙灵：\n" and sets the bar targets to 2, 7, 6 and 4.
     */
    public void setSelectRole(KkCreateRoleSelectNode roleNode) {
        int selectIndex = -1;
        for (int i = 0; i < this.roleHeads.length; i++) {
            if (this.roleHeads[i] == roleNode) {
                this.roleHeads[i].setSelect(true);
                selectIndex = i;
            } else {
                this.roleHeads[i].setSelect(false);
            }
        }

        this.roleNode.setType(selectIndex);
        if (selectIndex >= 0 && selectIndex < 4) {
            this.roleCgNode.setType(selectIndex);
            this.stringDraw.textList.get(0)
                    .setText(prosNames[selectIndex] + "：\n");
            this.stringDraw.textList.get(1)
                    .setText(pros[selectIndex].detail);

            this.roleDetails[0].setTargetValue(pros[selectIndex].liLiang);
            this.roleDetails[1].setTargetValue(pros[selectIndex].faShu);
            this.roleDetails[2].setTargetValue(pros[selectIndex].jueJi);
            this.roleDetails[3].setTargetValue(pros[selectIndex].tiZhi);
        }
    }

    /**
     * Only the first matching branch of nickname field, confirm, and other controls acts. In the
     * last branch the random-name check and the head loop both run for the same tap.
     */
    public void onClick() {
        if (this.screenLogin.onClick(this.inputNickname)) {
            String show = this.inputNickname.getDrawText();
            // The prompt text is cleared so the input dialog opens empty instead of prefilled with
            // the prompt.
            if ("请输入角色名称".equals(show)) {
                show = "";
            }
            SystemDefaultWidget.showAndroidTextInput(nicknameTextListner,
                    "请输入角色名称", show, false);
        } else if (this.screenLogin.onClick(this.buttonConfirm)) {
            // 确认进入
            Game.synReq(
                    5,
                    new Object[] { this.inputNickname.getDrawText(),
                            this.getSelectRole() });
            // Checked right after request 5 returns. Only when set does the layer report the
            // creation, send request 4 with the new roleId and command 18, and switch to the main
            // screen.
            if (Game.hasLoginGame) {
                PlatformUtils.statPlatformCreateRole();
                Game.synReq(4, new Object[] { Database.me.roleId });
                CommandUtils.operate18CMD((byte) 2);
                Database.toMainScreen();
            }
        } else {
            if (this.screenLogin.onClick(this.buttonRandomName)) {
                // Roles 0 and 3 send sex 1, and roles 1 and 2 send 0.
                byte sex = (byte) ((this.getSelectRole() == 0 || this.getSelectRole() == 3) ? 1
                        : 0);
                CommandUtils.operate79CMD((byte) 2, sex);
            }
            // Heads are tested in index order, and the first hit selects.
            for (int i = 0; i < this.roleHeads.length; i++) {
                if (this.screenLogin.onClick(this.roleHeads[i])) {
                    this.setSelectRole(this.roleHeads[i]);
                    break;
                }
            }
        }
    }

    /**
     * Releases the nodes and login image slots 10, 0 and 14 tied to this panel, and clears the
     * screen's back-reference before the base dispose.
     */
    @Override
    public void dispose() {
        this.roleHeads[0].dispose();
        this.roleCgNode.dispose();

        imgOpenGame = null;
        imgLoginBg = null;
        ImagesPacksack.getInstance().setLoginImage(13);
        ImagesPacksack.getInstance().setLoginImage(10, null);
        ImagesPacksack.getInstance().setLoginImage(0, null);
        imgLoginBgs = StatusUtils.disposeLImages(imgLoginBgs);
        ImagesPacksack.getInstance().setLoginImage(14, null);

        this.screenLogin.layerCreateRole = null;
        super.dispose();
    }

    /**
     * Hiding removes and disposes whatever layer the screen holds, then clears the reference. The
     * null check means a second hide does nothing.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        if (!visible) {
            if (this.screenLogin.layerCreateRole != null) {
                this.screenLogin.remove(this.screenLogin.layerCreateRole);
                this.screenLogin.layerCreateRole.dispose();
                this.screenLogin.layerCreateRole = null;
                System.gc();
            }
        }
    }

    /**
     * Replaces the drawn nickname, which is the value confirm sends.
     */
    public void changeNickname(String nickname) {
        this.inputNickname.setDrawText(nickname);
    }

    /**
     * One class entry: four stats, which default to 0, and a newline-separated description shown
     * by setSelectRole.
     */
    static class property {
        byte liLiang = 0, faShu = 0, jueJi = 0, tiZhi = 0;
        String detail;
    }

}
