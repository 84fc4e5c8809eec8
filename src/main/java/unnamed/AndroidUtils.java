/*
 * Static helpers for an Android app, covering screen metrics, runtime permissions, short-lived id
 * strings, DES decryption, overlay and clipboard access, ad type mapping, analytics events and
 * popups. getScreenHeight and getScreenWidth share one mutable static Point. Ids made by
 * buildTimestampId have the shape of 13-digit milliseconds, '-', an integer and a space. isExpired
 * and isTimestampExpired check that shape and read the integer as a lifetime in seconds, each
 * through its own trio of header check, byte search and range copy; the two trios behave the same.
 * Permission requests end in dispatchPermissionCallbacks, which reports granted and denied lists
 * to PermissionHelper targets and runs matching @AfterPermissionGranted methods by reflection.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.PermissionRequest;

public class AndroidUtils {

    /**
     * The first screen-size call allocates this point and every later call refills it, so it holds
     * the size from the most recent getScreenHeight or getScreenWidth call; a caller that keeps
     * this reference sees it change.
     */
    public static Point displaySize;

    // --- Размеры экрана ---

    public static int getScreenHeight(Context context) {
        // The default display is queried on every call rather than cached, so the answer follows
        // the current rotation; the result is also left in displaySize.
        if (displaySize == null) {
            displaySize = new Point();
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(displaySize);
        return displaySize.y;
    }

    /**
     * Runs the same query as getScreenHeight and returns the x component; both methods overwrite
     * the shared displaySize.
     */
    public static int getScreenWidth(Context context) {
        if (displaySize == null) {
            displaySize = new Point();
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(displaySize);
        return displaySize.x;
    }

    /**
     * Scales by the display density and adds 0.5 before the int cast truncates, which rounds
     * positive results to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23 permissions are granted at install time, so this returns true without
        // checking the context or the list. On newer releases a null context throws, an empty list
        // yields true, and the loop stops at the first permission not granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean canHandleIntent(Intent intent, Context context) {
        // A null intent yields false before the context is touched. Otherwise the result is true
        // when at least one activity matches under MATCH_DEFAULT_ONLY, the filter that implicit
        // startActivity calls use.
        return intent != null
                && context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    // --- Строки и парсинг ---

    public static String buildUrl(URI request) {
        String url = request.getRawPath();
        String query = request.getRawQuery();
        if (query != null) {
            url = url + "?" + query;
        }
        return url;
    }

    public static String readAssetText(Context context, String fileName) {
        // Lines are joined with no separator, so line breaks are lost. On any failure, such as a
        // missing asset, the stack trace is printed and the text read so far is returned; that
        // text is empty when the asset cannot be opened.
        String result = "";
        try (InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader br = new BufferedReader(isr)) {
            while (true) {
                String line = br.readLine();
                if (line == null) break;
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isNotSafeMethod(String method) {
        // The match is exact and case-sensitive: only "GET" and "HEAD" yield false, so "get" or
        // any other verb yields true, and a null method throws.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    // Формат: 13 цифр времени создания в мс, '-', срок жизни в секундах, пробел.
    public static boolean isExpired(byte[] bytes) {
        // Bytes 0–12 form the start field, and bytes 14 up to the first space form the lifetime. A
        // failed header check leaves parts null, so a malformed id is reported as not expired.
        String[] parts = hasValidHeader(bytes)
                ? new String[]{
                new String(copyBytesRange(bytes, 0, 13)),
                new String(copyBytesRange(bytes, 14, indexOfChar(bytes, ' ')))}
                : null;

        if (parts == null || parts.length != 2) return false;

        String startStr = parts[0];
        while (startStr.startsWith("0")) {
            startStr = startStr.substring(1, startStr.length());
        }
        // Trace: "0000000001000-60 " gives a start of 1000 ms and a life of 60 s, so it counts as
        // expired once the clock passes 61000 ms. A non-numeric field throws NumberFormatException
        // to the caller.
        long start = Long.valueOf(startStr);
        long life = Long.valueOf(parts[1]);
        return System.currentTimeMillis() > life * 1000L + start;
    }

    public static String decryptDes(String key, String encrypted) {
        // Base64 decoding happens outside the try, so malformed input throws to the caller; any
        // exception after this point is caught and turns into a null result.
        byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The key's bytes in the platform charset serve as both the DES key and the CBC IV. A
            // DES IV must be 8 bytes, so a key whose bytes are not 8 long fails at init and the
            // method returns null.
            IvParameterSpec iv = new IvParameterSpec(key.getBytes());
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DES");
            cipher.init(2, spec, iv);
            byte[] out = cipher.doFinal(data);
            result = new String(out);
        } catch (Exception ignored) {
        }
        return result;
    }

    // Каждая пара цифр — код символа; значения меньше 30 сдвигаются на 90.
    public static String buildKey() {
        String seed = "0000000000000000";
        String key = "";
        // The seed is read two digits at a time, one char per pair, so a 16-digit seed gives an
        // 8-char key. For instance, a pair 12 becomes 12 - 10 + 100 = 102, while a pair 45 stays
        // 45. A non-digit pair makes parseInt throw.
        for (int i = 0; i < 16; i += 2) {
            if (i + 2 > 16) break;
            int val = Integer.parseInt(seed.substring(i, i + 2));
            if (val < 30) val = val - 10 + 100;
            key = StringUtils.builder(key).append((char) val).toString();
        }
        return key;
    }

    public static boolean canDrawOverlay(Context context) {
        // Below API 23 overlays need no runtime grant, so the answer is true. From API 27
        // Settings.canDrawOverlays alone decides. On 23 to 26 a false from it is not taken as
        // final.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return Settings.canDrawOverlays(context);
        }
        if (Settings.canDrawOverlays(context)) return true;
        // Проверка пробным добавлением окна-наложения.
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return false;
            View view = new View(context);
            // A zero-size window is enough for the window manager to accept or refuse the overlay
            // type. TYPE_APPLICATION_OVERLAY exists only from API 26, so older releases use
            // TYPE_PHONE. The view is removed right after it is added, and any refusal lands in
            // the catch and yields false.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    0, 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    24,
                    -2);
            view.setLayoutParams(params);
            wm.addView(view, params);
            wm.removeView(view);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isTimestampExpired(String timestampId) {
        // Applies the same parse and expiry rule as isExpired to the string's bytes in the
        // platform charset, through hasValidTimestampHeader, findCharIndex and subBytes. A
        // malformed id is not expired, and a null id throws.
        byte[] timestampBytes = timestampId.getBytes();
        String[] parts = hasValidTimestampHeader(timestampBytes)
                ? new String[]{
                new String(subBytes(timestampBytes, 0, 13)),
                new String(subBytes(timestampBytes, 14, findCharIndex(timestampBytes, ' ')))}
                : null;

        if (parts == null || parts.length != 2) return false;

        String startStr = parts[0];
        while (startStr.startsWith("0")) {
            startStr = startStr.substring(1, startStr.length());
        }
        long start = Long.valueOf(startStr);
        long life = Long.valueOf(parts[1]);
        return System.currentTimeMillis() > life * 1000L + start;
    }

    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is read; the result is null when the clipboard is empty or that
        // item has no text.
        ClipData clip = cm.getPrimaryClip();
        String result = null;
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null && item.getText() != null) {
                result = item.getText().toString();
            }
        }
        return result;
    }

    /**
     * Maps 0 to Banner, 1 to Insterstitial, 2 to Reward, 3 to Native_Banner and 4 to Native_List;
     * any other int gives null, which callers must handle.
     */
    public static AdType toAdType(int type) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        return type != 4 ? null : AdType.Native_List;
                    }
                    return AdType.Native_Banner;
                }
                return AdType.Reward;
            }
            return AdType.Insterstitial;
        }
        return AdType.Banner;
    }

    public static void trackEvent(Context context, String eventId, String paramName, String paramValue) {
        // Each call sends one event that carries exactly one parameter.
        Map<String, String> params = new HashMap<>();
        params.put(paramName, paramValue);
        MobclickAgent.onEvent(context, eventId, params);
    }

    // --- UI / Диалоги ---

    public static void showPopupMenu(Context context, View anchor, int menuRes, PopupMenu.OnMenuItemClickListener itemClickListener) {
        // Builds a new popup on each call, inflates menuRes into it and attaches the no-op
        // PopupDismissListener, so dismissal does nothing beyond closing the menu.
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenuInflater().inflate(menuRes, menu.getMenu());
        menu.setOnMenuItemClickListener(itemClickListener);
        menu.setOnDismissListener(new PopupDismissListener());
        menu.show();
    }

    // --- Работа с разрешениями ---

    public static void dispatchPermissionResult(PermissionRequest pendingRequest) {
        // When every requested permission is already held, no dialog is shown. Instead an
        // all-GRANTED result array is built and dispatched with the helper's host as the only
        // target, so its @AfterPermissionGranted method runs at once. Otherwise the helper
        // requests the permissions with the rationale, button texts, theme and request code from
        // the pending request.
        if (hasPermissions(pendingRequest.getHelper().getContext(), pendingRequest.getPerms())) {
            Object host = pendingRequest.getHelper().getHost();
            int permissionCode = pendingRequest.getRequestCode();
            String[] perms = pendingRequest.getPerms();
            int[] grantResults = new int[perms.length];
            for (int i = 0; i < grantResults.length; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            dispatchPermissionCallbacks(permissionCode, perms, grantResults, host);
        } else {
            pendingRequest.getHelper().requestPermissions(
                    pendingRequest.getRationale(),
                    pendingRequest.getPositiveButtonText(),
                    pendingRequest.getNegativeButtonText(),
                    pendingRequest.getTheme(),
                    pendingRequest.getRequestCode(),
                    pendingRequest.getPerms()
            );
        }
    }

    /**
     * Copies source[start, end). If end goes past the source's length, the copy is cut short and
     * the tail stays zero: length 5, start 3 and end 7 yield four bytes, the last two zero. An end
     * below start throws IllegalArgumentException.
     */
    public static byte[] copyBytesRange(byte[] source, int start, int end) {
        int newLen = end - start;
        if (newLen < 0) throw new IllegalArgumentException(start + " > " + end);
        byte[] result = new byte[newLen];
        System.arraycopy(source, start, result, 0, Math.min(source.length - start, newLen));
        return result;
    }

    public static boolean hasValidHeader(byte[] data) {
        // Requires more than 15 bytes, byte 13 equal to 45 (ASCII '-', the separator
        // buildTimestampId writes) and a first space past index 14, which guarantees a lifetime
        // field of at least one byte, as in "0000000001000-60 " with its space at 16.
        return data != null
                && data.length > 15
                && data[13] == 45
                && indexOfChar(data, ' ') > 14;
    }

    public static int indexOfChar(byte[] data, char c) {
        // Each byte is widened and compared with the char, so only chars in the 0–127 range can
        // match; the result is the first matching index or -1.
        for (int i = 0; i < data.length; i++) {
            if (data[i] == c) return i;
        }
        return -1;
    }

    // Добавляет две точки, смещённые от центра на width в обе стороны
    // по направлению с наклоном angle (без наклона — по горизонтали).
    public static void addOffsetPoints(PointF center, float width, Double angle, List<PointF> result) {
        // angle is treated as a slope that atan turns into an angle. Slope 1 and width 10 give dx
        // = dy ≈ 7.07; an infinite slope gives dx ≈ 0 and dy = 10, the vertical case. The point on
        // the plus side is added first.
        float dx, dy;
        if (angle != null) {
            double rad = (float) Math.atan(angle);
            double cosT = Math.cos(rad);
            double sinT = Math.sin(rad);
            double w = width;
            dx = (float) (cosT * w);
            dy = (float) (sinT * w);
        } else {
            dx = width;
            dy = 0f;
        }
        result.add(new PointF(center.x + dx, center.y + dy));
        result.add(new PointF(center.x - dx, center.y - dy));
    }

    public static String buildTimestampId(int level) {
        // Left-pads the millisecond clock with zeros to 13 digits and appends '-', level and a
        // trailing space, the shape that both header checks accept: at 1000 ms and level 60 the
        // result is "0000000001000-60 ".
        String timestamp = "" + System.currentTimeMillis();
        while (timestamp.length() < 13) {
            timestamp = StringUtils.concat("0", timestamp);
        }
        return timestamp + "-" + level + " ";
    }

    /** A purchase check: no purchase is recorded anywhere, so the answer is false. */
    public static boolean isAdFree(Context context) {
        return false;
    }

    public static void executeInBackground(String url, HttpResultCallback callback) {
        // Starts a new thread for every call and returns at once; the fetch and the callback are
        // left to HttpFetchTask.
        new Thread(new HttpFetchTask(url, callback)).start();
    }

    public static void dispatchPermissionCallbacks(int requestCode, String[] permissions, int[] grantResults, Object... targets) {
        // grantResults is read index by index alongside permissions, so it must be at least as
        // long. An empty permissions array produces no callbacks and runs no annotated method.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }
        for (Object target : targets) {
            // A PermissionHelper target with a callback first gets the granted list with true and
            // then the denied list with false, each only when that list is non-empty, so a mixed
            // result produces two calls.
            if (!granted.isEmpty() && (target instanceof PermissionHelper)) {
                PermissionCallback callback = ((PermissionHelper) target).callback;
                if (callback != null) {
                    callback.onPermissionResult(true, requestCode, granted);
                }
            }
            if (!denied.isEmpty() && (target instanceof PermissionHelper)) {
                PermissionCallback callback = ((PermissionHelper) target).callback;
                if (callback != null) {
                    callback.onPermissionResult(false, requestCode, denied);
                }
            }
            // Annotated methods run only when every permission was granted; any denial skips them
            // for this target.
            if (!granted.isEmpty() && denied.isEmpty()) {
                boolean byself = false;
                // AndroidAnnotations generates subclasses whose names end in "_" and implement
                // HasViews. If that library is absent, the lookup fails quietly and the target's
                // own class is searched.
                if (target.getClass().getSimpleName().endsWith("_")) {
                    try {
                        byself = Class.forName("org.androidannotations.api.view.HasViews").isInstance(target);
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                // Для сгенерированных AndroidAnnotations подклассов поиск начинается с суперкласса
                Class<?> searchClass = byself ? target.getClass().getSuperclass() : target.getClass();
                // The walk climbs up to Object, so every declared method in any ancestor whose
                // @AfterPermissionGranted code matches is invoked. One that takes parameters
                // aborts the whole dispatch with a RuntimeException, while invocation failures are
                // only printed.
                while (searchClass != null) {
                    for (Method m : searchClass.getDeclaredMethods()) {
                        AfterPermissionGranted ann = m.getAnnotation(AfterPermissionGranted.class);
                        if (ann != null && ann.value() == requestCode) {
                            if (m.getParameterTypes().length > 0) {
                                throw new RuntimeException(StringUtils.builder("Cannot execute method ").append(m.getName())
                                        .append(" because it is non-void method and/or has input parameters.").toString());
                            }
                            try {
                                // Making the method accessible lets private annotated methods be
                                // invoked.
                                if (!m.isAccessible()) m.setAccessible(true);
                                m.invoke(target);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    searchClass = searchClass.getSuperclass();
                }
            }
        }
    }

    /**
     * Performs the same first-match byte search as indexOfChar.
     */
    public static int findCharIndex(byte[] data, char c) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == c) return i;
        }
        return -1;
    }

    /**
     * Applies the same acceptance rule as hasValidHeader, with the space (byte 32) searched
     * inline.
     */
    public static boolean hasValidTimestampHeader(byte[] data) {
        boolean res = false;
        if (data != null
                && data.length > 15
                && data[13] == 45) {
            int spaceIdx = -1;
            for (int i = 0; i < data.length; i++) {
                if (data[i] == 32) { spaceIdx = i; break; }
            }
            if (spaceIdx > 14) res = true;
        }
        return res;
    }

    /**
     * Performs the same range copy as copyBytesRange, including zero-filled tails and the
     * IllegalArgumentException when end is below start.
     */
    public static byte[] subBytes(byte[] source, int start, int end) {
        int newLen = end - start;
        if (newLen < 0) throw new IllegalArgumentException(start + " > " + end);
        byte[] result = new byte[newLen];
        System.arraycopy(source, start, result, 0, Math.min(source.length - start, newLen));
        return result;
    }

}
