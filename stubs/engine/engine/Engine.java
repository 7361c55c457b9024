/*
 * Stand-in for the native GarleTo UI engine, which can't be had here. It keeps in memory what the
 * engine would: the forms read from their .cdf files, typed controls and their state, list models
 * with their rows, iterators, paths and bitmap handles. It raises the callbacks a touch raises
 * (tap, drag, select, toggle, pane change, button press), each only while its signal is enabled,
 * and prints what the screen shows. Shadows.java binds garleto's natives to it.
 *
 * A .cdf file declares one control a line: its type and id, for a List the columns of the model
 * the form gives it (name, or name:Type for Boolean, Long or Integer), and initial state as
 * key=value. Lines starting with # are comments.
 */
package engine;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Engine {
    /** A native activity: the forms it loaded and the Embedded key it shows inside. */
    static final class ActivityRec {
        String key;
        final List<FormRec> forms = new ArrayList<>();
    }

    static final class FormRec {
        String name;
        boolean shown;
        final Map<String, Integer> controls = new LinkedHashMap<>();
    }

    static final class ControlRec {
        String id;
        String type;
        Object wrapper;
        final Map<String, Object> state = new LinkedHashMap<>();
        final Map<String, Boolean> signals = new HashMap<>();
        int model;
        int focus = -1;
        int selection = -1;
    }

    static final class ModelRec {
        final Map<String, Class<?>> columns = new LinkedHashMap<>();
        final List<Map<String, Object>> rows = new ArrayList<>();
    }

    static final class IterRec {
        final int model;
        int row;

        IterRec(int model, int row) {
            this.model = model;
            this.row = row;
        }
    }

    private static final Map<Integer, Object> objects = new HashMap<>();
    private static final List<ActivityRec> activities = new ArrayList<>();
    private static int next = 1;

    private Engine() {
    }

    static synchronized int add(Object o) {
        objects.put(next, o);
        return next++;
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T get(int handle) {
        return (T) objects.get(handle);
    }

    static synchronized void free(int handle) {
        objects.remove(handle);
    }

    /** Forgets everything, as a new process would start. */
    public static synchronized void reset() {
        objects.clear();
        activities.clear();
    }

    static synchronized int createActivity(String key) {
        ActivityRec a = new ActivityRec();
        a.key = key;
        activities.add(a);
        return add(a);
    }

    static synchronized void deleteActivity(int handle) {
        activities.remove(get(handle));
        free(handle);
    }

    static Object loadForm(int activity, String name, String path) throws IOException {
        FormRec form = new FormRec();
        form.name = name;
        int formHandle;
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            synchronized (Engine.class) {
                formHandle = add(form);
            }
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] words = line.split("\\s+");
                if (words.length < 2) throw new IOException(path + ": bad line: " + line);
                ControlRec c = new ControlRec();
                c.type = words[0];
                c.id = words[1];
                c.state.put("visible", true);
                c.state.put("enabled", true);
                ModelRec model = null;
                for (int i = 2; i < words.length; i++) {
                    int eq = words[i].indexOf('=');
                    if (eq > 0) {
                        String value = words[i].substring(eq + 1);
                        c.state.put(words[i].substring(0, eq), value.matches("-?\\d+") ? (Object) Integer.valueOf(value) : value);
                    } else {
                        if (model == null) model = new ModelRec();
                        String[] col = words[i].split(":");
                        model.columns.put(col[0], col.length > 1 ? type("java.lang." + col[1], path) : String.class);
                    }
                }
                int handle;
                synchronized (Engine.class) {
                    handle = add(c);
                    if (model != null) c.model = add(model);
                }
                Class<?> cls = type("garleto." + c.type, path);
                c.wrapper = ReflectionHelpers.callConstructor(cls, ClassParameter.from(int.class, handle));
                form.controls.put(c.id, handle);
            }
        }
        synchronized (Engine.class) {
            ActivityRec a = get(activity);
            if (a != null) a.forms.add(form);
        }
        return ReflectionHelpers.callConstructor(garleto.Form.class, ClassParameter.from(int.class, formHandle));
    }

    private static Class<?> type(String name, String path) throws IOException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IOException(path + ": unknown type " + name);
        }
    }

    static synchronized Object control(int form, String id) {
        FormRec f = get(form);
        Integer h = f.controls.get(id);
        return h == null ? null : ((ControlRec) get(h)).wrapper;
    }

    static synchronized ControlRec rec(int control) {
        return get(control);
    }

    /** The engine's record of a control wrapper. */
    static synchronized ControlRec find(Object wrapper) {
        int handle = ReflectionHelpers.getField(wrapper, "handle");
        return get(handle);
    }

    static synchronized ModelRec model(int handle) {
        return get(handle);
    }

    static Object borrowedIter(int model, int row) {
        int h = add(new IterRec(model, row));
        return ReflectionHelpers.callConstructor(garleto.ListIter.class, ClassParameter.from(int.class, h));
    }

    static Object modelWrapper(int model) {
        return model == 0 ? null : ReflectionHelpers.callConstructor(garleto.SimpleListModel.class, ClassParameter.from(int.class, model));
    }

    // ---- the callbacks a touch raises ----

    private static boolean enabled(ControlRec c, String signal) {
        return Boolean.TRUE.equals(c.signals.get(signal));
    }

    /** Tap on a list row (the activate signal). */
    public static void tap(garleto.List list, int row) {
        ControlRec c = find(list);
        if (enabled(c, "activate")) ReflectionHelpers.callInstanceMethod(list, "onActivate", ClassParameter.from(garleto.ListIter.class, borrowedIter(c.model, row)));
    }

    /** A drag starting on, or passing over, a list row (the secondary activate signal). */
    public static void drag(garleto.List list, int row) {
        ControlRec c = find(list);
        if (enabled(c, "activate")) ReflectionHelpers.callInstanceMethod(list, "onSecondaryActivate", ClassParameter.from(garleto.ListIter.class, borrowedIter(c.model, row)));
    }

    /** Selects a list row, raising deselect for the row that loses the selection. */
    public static void select(garleto.List list, int row) {
        ControlRec c = find(list);
        int old = c.selection;
        if (old == row) return;
        c.selection = row;
        if (enabled(c, "select")) {
            if (old >= 0) ReflectionHelpers.callInstanceMethod(list, "onDeselected", ClassParameter.from(garleto.ListIter.class, borrowedIter(c.model, old)));
            ReflectionHelpers.callInstanceMethod(list, "onSelected", ClassParameter.from(garleto.ListIter.class, borrowedIter(c.model, row)));
        }
    }

    /** Press of a button, or the end of a drag on a drop target. */
    public static void press(garleto.Button button) {
        if (enabled(find(button), "activate")) ReflectionHelpers.callInstanceMethod(button, "onActivate");
    }

    /** Tap on a toggle: it flips, then the toggle signal is raised. */
    public static void toggle(garleto.Toggle toggle) {
        ControlRec c = find(toggle);
        if (!Boolean.TRUE.equals(c.state.get("enabled"))) return;
        c.state.put("selected", !Boolean.TRUE.equals(c.state.get("selected")));
        if (enabled(c, "toggle")) ReflectionHelpers.callInstanceMethod(toggle, "onToggle");
    }

    /** Moves a pager to a value; a change raises the value-changed signal. */
    public static void setValue(garleto.MultiValue pager, int value) {
        ControlRec c = find(pager);
        Object old = c.state.put("value", value);
        if (!Integer.valueOf(value).equals(old) && enabled(c, "valueChanged")) ReflectionHelpers.callInstanceMethod(pager, "onValueChanged");
    }

    /** A control's state by name: text, image, selected, value, visible, enabled, ... */
    public static Object state(Object control, String name) {
        return find(control).state.get(name);
    }

    /** Rows of the model bound to a list, each as column name to value. */
    public static synchronized List<Map<String, Object>> rows(garleto.List list) {
        ControlRec c = find(list);
        return c.model == 0 ? new ArrayList<>() : model(c.model).rows;
    }

    public static int selection(garleto.List list) {
        return find(list).selection;
    }

    /** What the screen shows: each shown form with its controls' state and its lists' rows. */
    public static synchronized String dump() {
        StringBuilder out = new StringBuilder();
        for (ActivityRec a : activities) {
            for (FormRec f : a.forms) {
                if (!f.shown) continue;
                out.append("form ").append(f.name).append(a.key == null ? "" : " (in " + a.key + ")").append('\n');
                for (int h : f.controls.values()) {
                    ControlRec c = get(h);
                    out.append("  ").append(c.type).append(' ').append(c.id).append(' ').append(c.state);
                    if (c.type.equals("List")) {
                        out.append(" selected=").append(c.selection).append('\n');
                        ModelRec m = model(c.model);
                        for (int r = 0; m != null && r < m.rows.size(); r++) {
                            out.append("    ").append(r).append(' ').append(m.rows.get(r)).append('\n');
                        }
                    } else {
                        out.append('\n');
                    }
                }
            }
        }
        return out.toString();
    }
}
