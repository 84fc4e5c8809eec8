package unnamed;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(RequestCall call, IOException exception);

    void onResponse(RequestCall call, ServerResponse response) throws IOException;
}
