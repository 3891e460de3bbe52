/*
 * Checks under Robolectric how DataBinderMapperImpl maps the app's layouts to binding classes,
 * view tags and variable names. One test binds inflated layouts through DataBindingUtil and checks
 * their view fields. The other two call the mapper directly with an unknown layout, a mismatched
 * tag, a missing tag, arrays of views, tag strings and variable ids.
 */
package com.brivofen.tuleyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.brivofen.tuleyou.databinding.ActivityMineLandBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityTopupCenterBindingImpl;
import com.brivofen.tuleyou.databinding.ViewImpendingBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Inflating with no parent returns the layout's own root view, which is what the binding
     * checks expect.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void dataBindingUtilBindsEachLayoutToItsBinding() {
        // DataBindingUtil asks the mapper for the binding class; each bound field must point at
        // the view with the matching id.
        ActivityMineLandBindingImpl mine = (ActivityMineLandBindingImpl) DataBindingUtil.bind(inflate(R.layout.activity_mine_land));
        assertEquals(R.id.gd_view, mine.gdView.getId());
        assertEquals(R.id.txt_exit, mine.txtExit.getId());
        ActivityTopupCenterBindingImpl topup = (ActivityTopupCenterBindingImpl) DataBindingUtil.bind(inflate(R.layout.activity_topup_center));
        assertEquals(R.id.recyclerView, topup.recyclerView.getId());
        assertTrue(DataBindingUtil.bind(inflate(R.layout.view_impending)) instanceof ViewImpendingBindingImpl);
    }

    @Test
    public void otherLayoutsAndBadTags() {
        // A layout with no binding gives null rather than throwing.
        assertNull(mapper.getDataBinder(null, new FrameLayout(context), android.R.layout.simple_list_item_1));
        View wrong = inflate(R.layout.activity_topup_center);
        // A view inflated from one layout but asked for as another is rejected, and the message
        // names both the requested layout and the tag received.
        IllegalArgumentException invalid = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, wrong, R.layout.activity_mine_land));
        assertEquals("The tag for activity_mine_land is invalid. Received: layout/activity_topup_center_0", invalid.getMessage());
        // A view with no tag at all fails with a different message.
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new FrameLayout(context), R.layout.activity_mine_land));
        assertEquals("view must have a tag", untagged.getMessage());
        // The array form also rejects an untagged view, while an empty array gives null.
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, new View[] {new FrameLayout(context)}, R.layout.activity_mine_land));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_mine_land));
    }

    @Test
    public void layoutIdsAndVariableNames() {
        assertEquals(R.layout.activity_topup_center, mapper.getLayoutId("layout/activity_topup_center_0"));
        // A tag for a layout without a binding maps to 0, and so does a null tag.
        assertEquals(0, mapper.getLayoutId("layout/popup_wait_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // Id 0 is the library's _all entry, and viewModel and viewmodel are separate ids that
        // differ only in case; id 3 already gives null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("viewModel", mapper.convertBrIdToString(1));
        assertEquals("viewmodel", mapper.convertBrIdToString(2));
        assertNull(mapper.convertBrIdToString(3));
    }
}
