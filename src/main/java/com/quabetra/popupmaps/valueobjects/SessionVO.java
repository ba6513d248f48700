/*
 * Holds one static UserVO that is shared across the whole process.
 */
package com.quabetra.popupmaps.valueobjects;

import java.io.Serializable;

public class SessionVO implements Serializable
{

	private static final long serialVersionUID = 12343L;

	public static UserVO userVO =  new UserVO();



}
