/*
 * Immutable screen state holding the module list, whether edit mode is on, and the page. It
 * provides a masked copy, value equality and a readable string.
 */
package app.mycontent2;

import app1001.common.domain.model.cms.Page;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MyContentState {
	/**
	 * Starting state: an empty module list, not in edit mode, and the empty page.
	 */
	public static final MyContentState EMPTY = new MyContentState(EmptyList.INSTANCE, false, Page.Companion.getEMPTY());
	public final boolean isInEditMode;
	public final List modules;
	public final Page page;

	/**
	 * Both list and page must be non-null, or construction throws.
	 */
	public MyContentState(List list, boolean z, Page page2) {
		Intrinsics.checkNotNullParameter(list, "modules");
		Intrinsics.checkNotNullParameter(page2, "page");
		this.modules = list;
		this.isInEditMode = z;
		this.page = page2;
	}

	/**
	 * Bits in i pick which values come from myContentState instead of the arguments: 1 for
	 * modules, 2 for the edit flag, 4 for the page. Example: mask 5 keeps modules and page and
	 * takes z, so passing null for the list and page is fine.
	 */
	public static MyContentState copy(MyContentState myContentState, List modulesList, boolean z, Page page2, int i) {
		List list = modulesList;
		if ((i & 1) != 0) {
			list = myContentState.modules;
		}
		if ((i & 2) != 0) {
			z = myContentState.isInEditMode;
		}
		if ((i & 4) != 0) {
			page2 = myContentState.page;
		}
		myContentState.getClass();
		// The checks run after the mask is applied, so a null argument whose bit is clear throws.
		Intrinsics.checkNotNullParameter(list, "modules");
		Intrinsics.checkNotNullParameter(page2, "page");
		return new MyContentState(list, z, page2);
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MyContentState)) {
			return false;
		}
		MyContentState myContentState = (MyContentState) obj;
		if (!Intrinsics.areEqual(this.modules, myContentState.modules) || this.isInEditMode != myContentState.isInEditMode || !Intrinsics.areEqual(this.page, myContentState.page)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Uses the same 31-multiplier scheme over modules, isInEditMode and page, the fields that
		// equals compares.
		return this.page.hashCode() + (this.modules.hashCode() * 31 + Boolean.hashCode(this.isInEditMode)) * 31;
	}

	public final String toString() {
		return "MyContentState(modules=" + this.modules + ", isInEditMode=" + this.isInEditMode + ", page=" + this.page + ")";
	}
}
