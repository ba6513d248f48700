/*
 * Static string helpers: one reverses a string, one picks a random letter of either case, and
 * encrypt and decrypt turn a string into reversed Base64 framed by four of its own characters and
 * back again.
 */
package com.quabetra.popupmaps.utilities;

import android.util.Base64;

import java.util.Random;

public class EncryptionUtilities
{
	static Random rand = new Random();


	public EncryptionUtilities()
	{

	}


	public static String reverseString(String source) {
		return new StringBuffer(source).reverse().toString();
	}

	public static String getRandomLetter()
	{
		String letter =  "";
		// The case is chosen with 0 for upper and 1 for lower. The switch covers both results of
		// nextInt(2), so the letter is never empty.
		int letterCase =  rand.nextInt(2);
		Random randomGenerator = new Random(rand.nextLong());
		switch (letterCase) {
		case 0:
			letter = ""+(char)(randomGenerator.nextInt(26) + 'A');
			break;
		case 1:
			letter = ""+(char)(randomGenerator.nextInt(26) + 'a');
			break;
		}

		return letter;
	}

	// Reversed Base64 of the value, wrapped in three leading characters and one trailing character
	public static String encrypt(String encryptionKey,String time)
	{
		// The value must have at least four characters, since charAt(3) is read.
		String reversedBase64 =  reverseString(Base64.encodeToString(time.getBytes(), Base64.NO_PADDING));

		// For "abcd" the frame is "acD" in front and "B" at the end. Decrypt only drops these four
		// characters and never checks them.
		return time.toLowerCase().charAt(0)+""+time.toLowerCase().charAt(2)+time.toUpperCase().charAt(3)+reversedBase64+time.toUpperCase().charAt(1);
	}

	// Strips the wrapping characters added by encrypt and decodes the reversed Base64
	public static String decrypt(String encryptionKey,String time)
	{
		// Drops the three leading characters and the one trailing character, then undoes the
		// reversal before decoding.
		String reversedTime = reverseString(time.substring(3, (time.length()-1)));
		return new String(Base64.decode(reversedTime.getBytes(), Base64.NO_PADDING));
	}

}
