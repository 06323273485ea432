/*
 * Holds EnumEntries of every PeriodType and every OptionType constant. The static initializer
 * builds both once from each enum's values(), and reading either field for the first time triggers
 * that build.
 */
package app.subscription;

import app1001.common.domain.model.cms.OptionType;
import app1001.common.domain.model.cms.PeriodType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class OptionTypes {
    public static final EnumEntries periodTypes;
    public static final EnumEntries optionTypes;

    static {
        EnumEntries enumEntries;
        EnumEntries enumEntries2;
        enumEntries = EnumEntriesKt.enumEntries(PeriodType.values());
        periodTypes = enumEntries;
        enumEntries2 = EnumEntriesKt.enumEntries(OptionType.values());
        optionTypes = enumEntries2;
    }
}
