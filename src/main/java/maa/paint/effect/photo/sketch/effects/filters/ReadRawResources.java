package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadRawResources {
	/**
	 * Every line comes back ending in '\n', the last one included. An IOException while reading is
	 * printed and swallowed, and the text read so far is returned. The resource is closed either way.
	 */
	public static String readTextFileFromRawResource(final Context context,
			final int resourceId) throws IOException {
		final InputStream inputStream = context.getResources()
				.openRawResource(resourceId);
		final InputStreamReader inputStreamReader = new InputStreamReader(
				inputStream);
		final BufferedReader bufferedReader = new BufferedReader(
				inputStreamReader);

		String nextLine;
		final StringBuilder body = new StringBuilder();

		try {
			while ((nextLine = bufferedReader.readLine()) != null) {
				body.append(nextLine);
				body.append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			bufferedReader.close();
		}

		return body.toString();
	}
}
