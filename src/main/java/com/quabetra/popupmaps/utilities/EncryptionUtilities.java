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
		Random randomGenerator  =  null;
		String n1 =  "";
		int switchN =  rand.nextInt(2);
		randomGenerator = new Random(rand.nextLong());
		switch (switchN) {
		case 0:
			n1 = ""+(char)(randomGenerator.nextInt(26) + 'A');
			break;
		case 1:
			n1 = ""+(char)(randomGenerator.nextInt(26) + 'a');
			break;
		}

		return n1;
	}

	// Reversed Base64 of the value, wrapped in three leading characters and one trailing character
	public static String encrypt(String encryptionKey,String time)
	{
		String reverseKey =  reverseString(Base64.encodeToString(time.getBytes(), Base64.NO_PADDING));

		StringBuffer sb = new StringBuffer();
		sb.append(time.toLowerCase().charAt(0)+""+time.toLowerCase().charAt(2)+""+time.toUpperCase().charAt(3)+""+reverseKey+""+time.toUpperCase().charAt(1));

		return sb.toString();
	}

	// Strips the wrapping characters added by encrypt and decodes the reversed Base64
	public static String decrypt(String encryptionKey,String time)
	{
		String reversedTime = reverseString(time.substring(3, (time.length()-1)));
		return new String(Base64.decode(reversedTime.getBytes(), Base64.NO_PADDING));
	}

}
