package cn.kk.xyj.data;

/**
 * 自己的角色
 */
public class Role {

	public int roleId;
	public String name;
	/** 职业，见 CreateRoleLayer.prosNames */
	public byte type;
}
