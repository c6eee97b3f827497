/*
 * Maps Android layout resource ids to generated data-binding classes. A static SparseIntArray
 * turns each of ten layout ids into a number from 1 to 10. getDataBinder looks that number up,
 * checks that the view's tag names the same layout with the suffix _0, and builds the matching
 * binding from the view. collectDependencies returns the base adapters mapper from the data
 * binding library, so its bindings can be resolved alongside these.
 */
package welbemex.tordelor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.edu.uow.myuow.R;

import app.databinding.ArticleBinding;
import app.databinding.ButtonBinding;
import app.databinding.LinkBinding;
import app.databinding.ListBinding;
import app.databinding.ModuleScreenBinding;
import app.databinding.RecyclerBusyBoxBinding;
import app.databinding.SearchViewBinding;
import app.databinding.SpacerBinding;
import app.databinding.TabsBinding;
import app.databinding.ToolbarViewModelBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * A capacity of 10 fits the ten layouts put in the static block; a layout id that is not in
	 * the table reads as 0.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(10);

	public DataBinderMapperImpl() {
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
		dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return dependencies;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for any layout not in layoutIds, and the next check turns
		// that into null rather than an exception.
		int bindingType = layoutIds.get(layoutId);
		if (bindingType <= 0) {
			return null;
		} else {
			// A view without a tag cannot be checked against the expected layout name, so it
			// throws instead of returning null.
			Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			} else {
				// Each case accepts only the tag for its own layout. For example,
				// toolbar_view_model maps to 9, so a view tagged "layout/toolbar_view_model_0"
				// yields a ToolbarViewModelBinding and any other tag throws
				// IllegalArgumentException.
				switch (bindingType) {
					case 1:
						if ("layout/activity_full_screen_plugin_0".equals(tag)) {
							return new ModuleScreenBinding(view);
						}
						throw new IllegalArgumentException("The tag for activity_full_screen_plugin is invalid. Received: " + tag);
					case 2:
						if("layout/communicate_message_view_model_0".equals(tag))
							return new ArticleBinding(view);

						throw new IllegalArgumentException("The tag for communicate_message_view_model is invalid. Received: " + tag);
					case 3:
						if("layout/message_center_view_model_0".equals(tag))
							return new ListBinding(view);

						throw new IllegalArgumentException("The tag for message_center_view_model is invalid. Received: " + tag);
					case 4:
						if("layout/navigation_menu_footer_view_model_0".equals(tag))
							return new ButtonBinding(view);

						throw new IllegalArgumentException("The tag for navigation_menu_footer_view_model is invalid. Received: " + tag);
					case 5:
						if("layout/navigation_menu_link_view_model_0".equals(tag))
							return new LinkBinding(view);

						throw new IllegalArgumentException("The tag for navigation_menu_link_view_model is invalid. Received: " + tag);
					case 6:
						if("layout/navigation_menu_section_header_view_model_0".equals(tag)) {
							return new SpacerBinding(view);
						}

						throw new IllegalArgumentException("The tag for navigation_menu_section_header_view_model is invalid. Received: " + tag);
					// The binding class chosen does not follow the layout name:
					// navigation_menu_section_heading_view_model builds a SearchViewBinding, so go
					// by this table.
					case 7:
						if("layout/navigation_menu_section_heading_view_model_0".equals(tag)) {
							return new SearchViewBinding(view);
						}
						throw new IllegalArgumentException("The tag for navigation_menu_section_heading_view_model is invalid. Received: " + tag);

					case 8:
						if("layout/navigation_menu_view_model_0".equals(tag)) {
							return new RecyclerBusyBoxBinding(view);
						}
						throw new IllegalArgumentException("The tag for navigation_menu_view_model is invalid. Received: " + tag);

					case 9:
						if("layout/toolbar_view_model_0".equals(tag)) {
							return new ToolbarViewModelBinding(view);
						}
						throw new IllegalArgumentException("The tag for toolbar_view_model is invalid. Received: " + tag);

					case 10:
						if("layout/view_pager_view_model_0".equals(tag)) {
							return new TabsBinding(view);
						}
						throw new IllegalArgumentException("The tag for view_pager_view_model is invalid. Received: " + tag);

				}
			}

			// Reached only if layoutIds holds a number with no case; each entry from 1 to 10 has
			// one.
			return null;
		}
	}

	static {
		// These numbers must match the case labels in getDataBinder(), so a new layout needs both an entry
		// here and a case there.
		layoutIds.put(R.layout.activity_full_screen_plugin, 1);
		layoutIds.put(R.layout.communicate_message_view_model, 2);
		layoutIds.put(R.layout.message_center_view_model, 3);
		layoutIds.put(R.layout.navigation_menu_footer_view_model, 4);
		layoutIds.put(R.layout.navigation_menu_link_view_model, 5);
		layoutIds.put(R.layout.navigation_menu_section_header_view_model, 6);
		layoutIds.put(R.layout.navigation_menu_section_heading_view_model, 7);
		layoutIds.put(R.layout.navigation_menu_view_model, 8);
		layoutIds.put(R.layout.toolbar_view_model, 9);
		layoutIds.put(R.layout.view_pager_view_model, 10);
	}
}
