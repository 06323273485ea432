/*
 * Immutable state for one content module: the tab title index, the items, a loading flag and the
 * display template, compared by value.
 */
package app.mycontent2;

import app1001.common.domain.model.cms.Container;

import java.util.ArrayList;
import java.util.List;


import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MyContentModuleState {
	public static final int DEFAULT_TAB_INDEX = 0;
	public final List items;
	public final boolean isLoading;
	public final Container.Template template;
	public final int tabTitle;

	static {
		// Mask 15 builds the all-defaults state: tabTitle -1, empty items and a portrait carousel.
		new MyContentModuleState(0, null, null, 15);
	}

	/**
	 * Bits in i2 select defaults: 1 gives tabTitle -1, 2 gives an empty list as items, 8 gives a
	 * portrait carousel. Bit 4 is never read. isLoading is always false.
	 */
	public MyContentModuleState(int i, ArrayList arrayList, Container.Template.Grid grid, int i2) {
		// Example: i2 = 1 with i = 3 still yields -1, because bit 1 overrides the index passed in.
		int i3 = (i2 & 1) != 0 ? -1 : i;
		List list = (i2 & 2) != 0 ? EmptyList.INSTANCE : arrayList;
		Container.Template template2 = (i2 & 8) != 0 ? new Container.Template.Carousel(Container.ItemType.Portrait.INSTANCE) : grid;
		// The checks run after the defaults are applied, so a null arrayList or grid is accepted
		// only when its default bit is set; otherwise it throws.
		Intrinsics.checkNotNullParameter(list, "items");
		Intrinsics.checkNotNullParameter(template2, "template");
		this.tabTitle = i3;
		this.items = list;
		this.isLoading = false;
		this.template = template2;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MyContentModuleState)) {
			return false;
		}
		MyContentModuleState myContentModuleState = (MyContentModuleState) obj;
		// All four fields must match; items and template are compared with equals.
		if (this.tabTitle != myContentModuleState.tabTitle || !Intrinsics.areEqual(this.items, myContentModuleState.items) || this.isLoading != myContentModuleState.isLoading || !Intrinsics.areEqual(this.template, myContentModuleState.template)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Combines tabTitle, items, isLoading and template in that order, multiplying by 31 at
		// each step, over the same fields equals compares.
		return this.template.hashCode() + ((Integer.hashCode(this.tabTitle) * 31 + this.items.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31;
	}

	public final String toString() {
		return "MyContentModuleState(tabTitle=" + this.tabTitle + ", items=" + this.items + ", isLoading=" + this.isLoading + ", template=" + this.template + ")";
	}
}
