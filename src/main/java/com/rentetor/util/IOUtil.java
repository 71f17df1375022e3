/*
 * File helpers that make a directory tree or copy the bytes of one file into another.
 */
package com.rentetor.util;

import com.rentetor.SuperIOException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {
	public static void makeDirs(File dir) throws SuperIOException {
		// An existing directory passes; otherwise mkdirs must succeed, so a plain file at this
		// path makes the method throw.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new SuperIOException("can not make " + dir);
		}
	}

	public static void copyFile(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		try {
			// The nested try blocks close the output before the input, and the input still closes
			// if opening the output fails; an existing dst is overwritten.
			OutputStream out = new FileOutputStream(dst);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
