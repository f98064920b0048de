/*
 * Downloads one image with an HTTP GET on a background thread and passes the decoded Bitmap to a
 * callback on the UI thread. The callback gets null when the response is not 200, the request
 * throws, or the data cannot be decoded.
 */
package app.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapDownloadTask extends AsyncTask<String, Integer, Bitmap> {

	public BitmapCallback callback;

	public interface BitmapCallback {
		void onBitmapLoaded(Bitmap bitmap);
	}

	public BitmapDownloadTask(BitmapCallback callback) {
		this.callback = callback;
	}

	@Override
	public Bitmap doInBackground(String... urls) {
		Bitmap bitmap = null;
		InputStream input = null;
		HttpURLConnection connection = null;

		try {
			// Only the first URL argument is read; any further arguments are ignored.
			URL bitmapUrl = new URL(urls[0]);
			connection = (HttpURLConnection) bitmapUrl.openConnection();
			connection.setRequestMethod("GET");
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				input = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(input);
			}
		} catch (MalformedURLException malformedURLException) {
			malformedURLException.printStackTrace();
		} catch (IOException iOException) {
			iOException.printStackTrace();
		} finally {
			// Runs whether the request succeeded or threw, releasing the stream and the
			// connection.
			try {
				if (input != null) {
					input.close();
				}
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		return bitmap;
	}

	@Override
	public void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		// AsyncTask calls this on the UI thread, so the callback may update views; it must be
		// non-null, since it is called without a check.
		callback.onBitmapLoaded(bitmap);
	}
}
