package cn.kk.game.core.graphics.component;

/**
 * 角色形象，四帧按职业，-1 不显示
 */
public class KkRoleNode extends KkRoleCgNode {

	public KkRoleNode(int w, int h) {
		super(w, h, 12);
	}
}
