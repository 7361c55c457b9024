/*
 * Robolectric shadows that bind the natives of garleto and of the Force render server to the
 * in-memory engine stand-in (Engine.java). The render server itself is a renderer and is not
 * rebuilt: its natives do nothing and no EGL is set up.
 */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Shadows {
    private Shadows() {
    }

    @Implements(value = garleto.Activity.class, isInAndroidSdk = false)
    public static class ShadowGarletoActivity extends ShadowActivityGroup {
        @Implementation
        protected int createGarleToActivity(int parent, String key) {
            return Engine.createActivity(key);
        }

        @Implementation
        protected void deleteGarleToActivity(int handle) {
            Engine.deleteActivity(handle);
        }

        @Implementation
        protected garleto.Form activityLoadFormFull(int handle, String name, String path, String data) throws IOException {
            return (garleto.Form) Engine.loadForm(handle, name, path);
        }
    }

    @Implements(value = garleto.Form.class, isInAndroidSdk = false)
    public static class ShadowForm extends ShadowControl {
        @Implementation
        protected garleto.Control formGetControl(int handle, String id) {
            return (garleto.Control) Engine.control(handle, id);
        }

        /** Shows the form; a list that has rows and no selection gets its first row selected. */
        @Implementation
        protected void formRun(int handle) {
            Engine.FormRec form = Engine.get(handle);
            form.shown = true;
            for (int control : form.controls.values()) {
                Engine.ControlRec c = Engine.rec(control);
                Engine.ModelRec m = Engine.model(c.model);
                if (c.type.equals("List") && c.selection < 0 && m != null && !m.rows.isEmpty()) {
                    Engine.select((garleto.List) c.wrapper, 0);
                }
            }
        }
    }

    @Implements(value = garleto.Control.class, isInAndroidSdk = false)
    public static class ShadowControl {
        @Implementation
        protected void controlSetVisible(int handle, boolean visible) {
            Engine.rec(handle).state.put("visible", visible);
        }

        @Implementation
        protected void controlSetEnabled(int handle, boolean enabled) {
            Engine.rec(handle).state.put("enabled", enabled);
        }
    }

    @Implements(value = garleto.Button.class, isInAndroidSdk = false)
    public static class ShadowButton extends ShadowControl {
        @Implementation
        protected void buttonSetText(int handle, String text) {
            Engine.rec(handle).state.put("text", text);
        }

        @Implementation
        protected void buttonEnableActivateSignal(int handle, boolean enable) {
            Engine.rec(handle).signals.put("activate", enable);
        }
    }

    @Implements(value = garleto.Embedded.class, isInAndroidSdk = false)
    public static class ShadowEmbedded extends ShadowControl {
        @Implementation
        protected String embeddedGetKey(int handle) {
            return Engine.rec(handle).id;
        }
    }

    @Implements(value = garleto.Image.class, isInAndroidSdk = false)
    public static class ShadowImage extends ShadowControl {
        @Implementation
        protected void imageSetImage(int handle, String image) {
            Engine.rec(handle).state.put("image", image);
        }
    }

    @Implements(value = garleto.Toggle.class, isInAndroidSdk = false)
    public static class ShadowToggle extends ShadowControl {
        @Implementation
        protected void toggleEnableToggleSignal(int handle, boolean enable) {
            Engine.rec(handle).signals.put("toggle", enable);
        }

        @Implementation
        protected void toggleSetSelectedText(int handle, String text) {
            Engine.rec(handle).state.put("selectedText", text);
        }

        @Implementation
        protected void toggleSetUnselectedText(int handle, String text) {
            Engine.rec(handle).state.put("unselectedText", text);
        }

        @Implementation
        protected void toggleSetSelected(int handle, boolean selected) {
            Engine.rec(handle).state.put("selected", selected);
        }
    }

    @Implements(value = garleto.MultiValue.class, isInAndroidSdk = false)
    public static class ShadowMultiValue extends ShadowControl {
        @Implementation
        protected static void initIDs() {
        }

        @Implementation
        protected void enableValueChangedSignal(int handle, boolean enable) {
            Engine.rec(handle).signals.put("valueChanged", enable);
        }

        @Implementation
        protected int nativeGetValue(int handle) {
            Object value = Engine.rec(handle).state.get("value");
            return value == null ? 0 : (Integer) value;
        }

        @Implementation
        protected void nativeSetValue(int handle, int value) {
            Engine.setValue((garleto.MultiValue) Engine.rec(handle).wrapper, value);
        }
    }

    @Implements(value = garleto.List.class, isInAndroidSdk = false)
    public static class ShadowList extends ShadowControl {
        @Implementation
        protected garleto.ListModel listCheckForModel(int handle) {
            return (garleto.ListModel) Engine.modelWrapper(Engine.rec(handle).model);
        }

        @Implementation
        protected void listSetModel(int handle, int model) {
            Engine.rec(handle).model = model;
        }

        @Implementation
        protected void listEnableActivateSignals(int handle, boolean enable) {
            Engine.rec(handle).signals.put("activate", enable);
        }

        @Implementation
        protected void listEnableSelectSignals(int handle, boolean enable) {
            Engine.rec(handle).signals.put("select", enable);
        }

        @Implementation
        protected garleto.ListIter listGetFocus(int handle) {
            Engine.ControlRec c = Engine.rec(handle);
            return c.focus < 0 ? null : (garleto.ListIter) Engine.borrowedIter(c.model, c.focus);
        }

        @Implementation
        protected void listFocusPath(int handle, int path) {
            Engine.rec(handle).focus = path == 0 ? -1 : (Integer) Engine.get(path);
        }

        @Implementation
        protected garleto.ListIter listGetSelection(int handle) {
            Engine.ControlRec c = Engine.rec(handle);
            return c.selection < 0 ? null : (garleto.ListIter) Engine.borrowedIter(c.model, c.selection);
        }

        @Implementation
        protected void listSelectPath(int handle, int path) {
            Engine.select((garleto.List) Engine.rec(handle).wrapper, (Integer) Engine.get(path));
        }

        @Implementation
        protected void listSelectIter(int handle, int iter) {
            Engine.select((garleto.List) Engine.rec(handle).wrapper, ((Engine.IterRec) Engine.get(iter)).row);
        }
    }

    @Implements(value = garleto.ListPath.class, isInAndroidSdk = false)
    public static class ShadowListPath {
        @Implementation
        protected int listPathFromIndex(int index) {
            return Engine.add(index);
        }

        @Implementation
        protected int listPathFromString(String text) {
            return Engine.add(Integer.parseInt(text));
        }

        @Implementation
        protected int listPathFromIter(int iter) {
            return Engine.add(((Engine.IterRec) Engine.get(iter)).row);
        }

        @Implementation
        protected String listPathToString(int path) {
            return String.valueOf((Integer) Engine.get(path));
        }

        @Implementation
        protected void listPathFree(int path) {
            Engine.free(path);
        }
    }

    @Implements(value = garleto.ListIter.class, isInAndroidSdk = false)
    public static class ShadowListIter {
        @Implementation
        protected int listIterFromModelPath(int model, int path) {
            return Engine.add(new Engine.IterRec(model, (Integer) Engine.get(path)));
        }

        @Implementation
        protected void listIterFree(int iter) {
            Engine.free(iter);
        }

        @Implementation
        protected void listIterNext(int iter) {
            ((Engine.IterRec) Engine.get(iter)).row++;
        }

        /** True when the iterator is past the last row. */
        @Implementation
        protected boolean listIterIsLast(int iter) {
            Engine.IterRec it = Engine.get(iter);
            synchronized (Engine.class) {
                return it.row >= Engine.model(it.model).rows.size();
            }
        }

        @Implementation
        protected boolean listIterIsFirst(int iter) {
            return ((Engine.IterRec) Engine.get(iter)).row == 0;
        }
    }

    @Implements(value = garleto.SimpleListModel.class, isInAndroidSdk = false)
    public static class ShadowSimpleListModel extends ShadowListModel {
        @Implementation
        protected int simpleListModelCreate(Object... cols) {
            Engine.ModelRec m = new Engine.ModelRec();
            for (int i = 0; i + 1 < cols.length; i += 2) {
                m.columns.put((String) cols[i], (Class<?>) cols[i + 1]);
            }
            return Engine.add(m);
        }

        @Implementation
        protected void simpleListModelDelete(int model) {
        }
    }

    @Implements(value = garleto.ListModel.class, isInAndroidSdk = false)
    public static class ShadowListModel {
        private static Map<String, Object> row(int model, int iter) {
            synchronized (Engine.class) {
                Engine.IterRec it = Engine.get(iter);
                java.util.List<Map<String, Object>> rows = Engine.model(model).rows;
                return it.row < rows.size() ? rows.get(it.row) : new HashMap<String, Object>();
            }
        }

        @Implementation
        protected String listModelGetStringValue(int model, int iter, String name) {
            Object value = row(model, iter).get(name);
            return value == null ? null : value.toString();
        }

        @Implementation
        protected Long listModelGetLongValue(int model, int iter, String name) {
            Object value = row(model, iter).get(name);
            return value == null ? null : ((Number) value).longValue();
        }

        @Implementation
        protected garleto.Bitmap listModelGetImageValue(int model, int iter, String name) {
            return (garleto.Bitmap) row(model, iter).get(name);
        }

        @Implementation
        protected void listModelSetValue(int model, int iter, String name, Object value) {
            synchronized (Engine.class) {
                Engine.IterRec it = Engine.get(iter);
                java.util.List<Map<String, Object>> rows = Engine.model(model).rows;
                if (it.row < rows.size()) rows.get(it.row).put(name, value);
            }
        }

        @Implementation
        protected void listModelBeginUpdate(int model) {
        }

        @Implementation
        protected void listModelEndUpdate(int model) {
        }

        @Implementation
        protected int listModelGetNumberOfRows(int model) {
            synchronized (Engine.class) {
                return Engine.model(model).rows.size();
            }
        }

        /** Inserts a row at the path, or at the end when the path is past it. */
        @Implementation
        protected void listModelInsert(int model, int path, Object... row) {
            Map<String, Object> values = new java.util.LinkedHashMap<>();
            for (int i = 0; i + 1 < row.length; i += 2) {
                values.put((String) row[i], row[i + 1]);
            }
            synchronized (Engine.class) {
                java.util.List<Map<String, Object>> rows = Engine.model(model).rows;
                rows.add(Math.min((Integer) Engine.get(path), rows.size()), values);
            }
        }

        @Implementation
        protected void listModelRemoveRow(int model, int path) {
            synchronized (Engine.class) {
                java.util.List<Map<String, Object>> rows = Engine.model(model).rows;
                int index = (Integer) Engine.get(path);
                if (index < rows.size()) rows.remove(index);
            }
        }
    }

    @Implements(value = garleto.Bitmap.class, isInAndroidSdk = false)
    public static class ShadowGarletoBitmap {
        private static final AtomicInteger handles = new AtomicInteger();

        @RealObject
        private garleto.Bitmap real;

        /** Gives the bitmap a handle of its own; the pixels are not kept. */
        @Implementation
        protected ByteBuffer bitmapCreate(int width, int height, int format) {
            ReflectionHelpers.setField(real, "mGarleToBitmap", handles.incrementAndGet());
            return null;
        }

        @Implementation
        protected void bitmapUnref() {
        }
    }

    @Implements(className = "com.talbeza.android.force.Server", isInAndroidSdk = false)
    public static class ShadowServer {
        /** The render thread would set up EGL and draw; nothing is drawn here. */
        @Implementation
        protected void run() {
        }
    }

    /**
     * LocalActivityManager starts the embedded panes through ActivityThread, which asks whether
     * the intent is for an SDK sandbox; Robolectric's package manager can't answer, and none is.
     */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class ShadowSdkSandboxActivityAuthority {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(android.content.Context context, android.content.Intent intent) {
            return false;
        }
    }

    /**
     * The phone's wallpaper service. Robolectric's own stand-in for it can't load on this SDK, so
     * this one keeps the wallpaper that was set and hands it back.
     */
    @Implements(value = android.app.WallpaperManager.class)
    public static class ShadowWallpaperService {
        private static android.graphics.Bitmap wallpaper;

        @Implementation
        protected static android.app.WallpaperManager getInstance(android.content.Context context) {
            // A new manager is built on every call and the context is ignored, unlike Android,
            // which returns the wallpaper service the context hands out.
            return ReflectionHelpers.callConstructor(android.app.WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(android.graphics.Bitmap bitmap) {
            // Keeps only the bitmap reference in a static field. Unlike Android, nothing is stored
            // by the system and no ACTION_WALLPAPER_CHANGED broadcast is sent.
            wallpaper = bitmap;
        }

        @org.robolectric.annotation.Resetter
        public static void reset() {
            wallpaper = null;
        }

        @Implementation
        protected android.graphics.drawable.Drawable getDrawable() {
            // With no bitmap set this gives null, unlike Android, whose getDrawable falls back to
            // the built-in default wallpaper.
            return wallpaper == null ? null : new android.graphics.drawable.BitmapDrawable(null, wallpaper);
        }
    }
}
