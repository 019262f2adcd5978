/*
 * Reads a whole asset file as one UTF-8 string. readAssetText opens the asset and hands the stream
 * to readStreamText; any failure is printed and yields null.
 */
package com.velnolin.shoppingguide.page.index.home1.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 读取 assets  文件获取数据
 */

public class AssetReader {
	public static String readAssetText(Context context, String name) {
		String t = null;
		try {
			InputStream is = context.getAssets().open(name);
			t = readStreamText(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	private static String readStreamText(InputStream is) {
		String t = null;
		try {
			Scanner s = new Scanner(is, "UTF-8")
					.useDelimiter("\\A");
			t = s.hasNext() ? s.next() : null;
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return t;
	}
}
