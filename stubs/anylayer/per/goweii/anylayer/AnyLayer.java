// Stand-in for AnyLayer's entry point (per.goweii.anylayer.AnyLayer): creates dialog layers over an activity's window.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Field;
import java.util.Map;

public final class AnyLayer {
    private AnyLayer() {
    }

    /** A dialog layer over the activity in the foreground. */
    public static DialogLayer dialog() {
        return new DialogLayer(currentActivity());
    }

    /** A dialog layer over the activity that [context] belongs to. */
    public static DialogLayer dialog(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) throw new IllegalArgumentException("AnyLayer needs an activity context");
        return new DialogLayer((Activity) c);
    }

    /** The resumed activity of this process, read from the activity records of ActivityThread. */
    static Activity currentActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Activity fallback = null;
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) continue;
                if (!pausedField.getBoolean(record)) return activity;
                fallback = activity;
            }
            if (fallback != null) return fallback;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AnyLayer cannot find the current activity", e);
        }
        throw new IllegalStateException("AnyLayer found no activity to show on");
    }
}
