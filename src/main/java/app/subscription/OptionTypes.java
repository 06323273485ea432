package app.subscription;

import app1001.common.domain.model.cms.OptionType;
import app1001.common.domain.model.cms.PeriodType;

import eh.b_2;

import yg.g0_2;

/**
 * Both fields are built once, at class initialization, from each enum's values().
 */
public abstract class OptionTypes {
    public static final b_2 periodTypes;
    public static final b_2 optionTypes;

    static {
        b_2 enumEntries;
        b_2 enumEntries2;
        enumEntries = g0_2.s0(PeriodType.values());
        periodTypes = enumEntries;
        enumEntries2 = g0_2.s0(OptionType.values());
        optionTypes = enumEntries2;
    }
}
