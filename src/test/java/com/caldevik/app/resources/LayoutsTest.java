/*
 * For each layout in R.layout, builds a view binding class name from the layout name and calls its
 * static inflate into a FrameLayout with a themed inflater. Layouts with no such class are
 * skipped. Each exception thrown inside inflate is collected, and the test fails listing the
 * layout names with their causes.
 */
package com.caldevik.app.resources;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caldevik.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every layout that the code inflates through a binding class holds the views that its bind()
 * looks up, with their types: a missing or mistyped view throws there.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndFindsEveryView() throws Exception {
        // The AppTheme wrapper lets theme attributes used in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("com.caldevik.app.databinding.");
            // Turns snake_case into PascalCase, for example row_saved_filter into RowSavedFilter,
            // before Binding is added.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                // inflate is static, so invoke gets null as its target, with attachToParent false.
                binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            } catch (InvocationTargetException e) {
                // getCause gives the exception thrown by inflate itself, not the reflection
                // wrapper.
                failures.add(layout.getName() + ": " + e.getCause());
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
