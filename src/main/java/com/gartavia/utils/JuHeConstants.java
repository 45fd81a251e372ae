/*
 * Three fixed strings naming the role event: creation, level-up or login.
 */
package com.gartavia.utils;

/**
 * Submit types for doChannelSubmitGameData.
 */
public class JuHeConstants {
	public static final String JUHE_DATA_CREATE_ROLE = "createRole";
	public static final String JUHE_DATA_ROLE_LEVELUP = "roleLevelUp";
	public static final String JUHE_DATA_ROLE_LOGIN = "roleLogin";
}
