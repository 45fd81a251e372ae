/*
 * Carries role id, name, server and level as plain strings to doChannelSubmitGameData; nothing
 * here checks them, so unset fields stay null.
 */
package com.gartavia.utils;

/**
 * The role the game submits on create, login and level-up.
 */
public class JuHeGameData {

	private String roleId;
	private String roleName;
	private String serverId;
	/**
	 * The level is text, e.g. "10" in the example run, not a number.
	 */
	private String roleLevel;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
}
