/*
 * Serializable holder for a raw, untyped map of window parameters.
 */
package com.quabetra.popupmaps.valueobjects;

import java.io.Serializable;
import java.util.HashMap;

public class UserVO implements Serializable
{
	private static final long serialVersionUID = 8449637610947841236L;
	public HashMap windowParams = new HashMap();

}
