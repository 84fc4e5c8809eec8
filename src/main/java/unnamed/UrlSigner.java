package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/** Cache keys for URLs: the MD5 of the URL with a salt. */
public class UrlSigner {
    public static String sign(String url, String salt) {
        return EncryptUtils.encryptMD5ToString(url, salt);
    }
}
