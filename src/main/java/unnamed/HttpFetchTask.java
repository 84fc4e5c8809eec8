/*
 * Performs one GET request and hands the response body to a callback. run reads the body line by
 * line into a StringBuilder with 3-second connect and read timeouts, then closes the reader and
 * disconnects. Each exit reports through onResult when a callback is set: the collected text if it
 * is non-empty, otherwise "-1". Unexpected throwables are reported the same way and then rethrown.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public final class HttpFetchTask implements Runnable {
    /**
     * Parsed by URL in run, so a malformed string ends in the MalformedURLException branch and a
     * "-1" result.
     */
    public final String url;
    /**
     * May be null; the body is then read and discarded.
     */
    public final HttpResultCallback callback;


    @Override
    public void run() {
        HttpURLConnection connection = null;
        StringBuilder builder = null;
        BufferedReader reader = null;

        try {
            URL requestUrl = new URL(this.url);
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setRequestMethod("GET");
            // Both timeouts are 3000 ms; a timeout surfaces as an IOException and is handled by
            // that branch.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            InputStream inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            builder = new StringBuilder();

            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                // Lines are appended without separators, so line breaks in the body are lost.
                builder.append(line);
            }
        } catch (MalformedURLException e) {
            // The failure may come after part of the body was read; whatever builder holds is
            // delivered, and an empty or never-created builder yields "-1".
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }

            if (this.callback != null) {
                if (builder != null && !builder.toString().isEmpty()) {
                    this.callback.onResult(builder.toString());
                    return;
                }

                this.callback.onResult("-1");
            }
            return;
        } catch (ProtocolException e) {
            // setRequestMethod can throw ProtocolException; it is handled the same way as a
            // malformed URL.
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }

            if (this.callback != null) {
                if (builder != null && !builder.toString().isEmpty()) {
                    this.callback.onResult(builder.toString());
                    return;
                }

                this.callback.onResult("-1");
            }
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }

            if (this.callback != null) {
                if (builder != null && !builder.toString().isEmpty()) {
                    this.callback.onResult(builder.toString());
                    return;
                }

                this.callback.onResult("-1");
            }
            return;
        } catch (Throwable e) {
            // Clean up and report what was read, then pass the error on.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }

            if (this.callback != null) {
                if (builder != null && !builder.toString().isEmpty()) {
                    this.callback.onResult(builder.toString());
                } else {
                    this.callback.onResult("-1");
                }
            }

            // Rethrowing after reporting means the caller sees the error even though onResult has
            // already run.
            throw e;
        }

        // Reached only after the whole body was read, so reader and connection are both non-null
        // here.
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        connection.disconnect();
        // A successful but empty response also produces "-1", the same value the error branches
        // send.
        if (this.callback != null) {
            if (builder != null && !builder.toString().isEmpty()) {
                this.callback.onResult(builder.toString());
                return;
            }

            this.callback.onResult("-1");
        }
    }

    public HttpFetchTask(String url, HttpResultCallback callback) {
        this.url = url;
        this.callback = callback;
    }
}
