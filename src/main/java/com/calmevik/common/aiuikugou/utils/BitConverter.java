package com.calmevik.common.aiuikugou.utils;

/**   
 * @Description: 音频位深转换（16位转32位，32位转16位） 
 */
public class BitConverter {
	public static byte[] output;
	public static int outputLength = 0;

	public static byte[] Bit16ToBit32(byte[] b16Bit)
	{
		// A new buffer is created on each call, sized from that call's input.
		output = new byte[outputLength = b16Bit.length * 2];

		for (int i = 0; i < b16Bit.length; i += 2)
		{
			output[i * 2 + 0 + 2] = b16Bit[i];
			output[i * 2 + 1 + 2] = b16Bit[i + 1];
		}

		return output;
	}

	public static byte[] Bit32ToBit16(byte[] b32Bit)
	{
		output = new byte[outputLength = b32Bit.length / 2];

		// Each 4-byte group keeps its bytes 2 and 3, so 8 input bytes give 4 output bytes.
		for (int i = 0; i < b32Bit.length; i += 4)
		{
			output[i / 2] = b32Bit[i + 2];
			output[i / 2 + 1] = b32Bit[i + 3];
		}

		return output;
	}
}
