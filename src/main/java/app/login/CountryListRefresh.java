package app.login;

import app1001.common.domain.model.login.CountryCode;

import content.AppConfigRepository;

import country.CountryItem;

import app.flow.t1_2;

import app.compose.FragmentUtils;

import java.util.ArrayList;

import kh.Function2;

import xg.a0_2;

import yg.g0_2;

/**
 * Rebuilds the country list from the app config each time a language is delivered, and writes it
 * into the view model's state.
 */
public final class CountryListRefresh extends dh.h_2 implements Function2 {
    public Object language;
    public final PhoneLoginViewModel viewModel;

    public CountryListRefresh(PhoneLoginViewModel viewModel, bh.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final bh.d_2 create(Object value, bh.d_2 completion) {
        CountryListRefresh countryListRefresh = new CountryListRefresh(this.viewModel, completion);
        // The language arrives as the create value and is read back in invokeSuspend.
        countryListRefresh.language = value;
        return countryListRefresh;
    }

    @Override
    public final Object invoke(Object language, Object completion) {
        return ((CountryListRefresh) create((String) language, (bh.d_2) completion)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        String language = (String) this.language;
        t1_2 state = this.viewModel.state;
        Object value;
        ArrayList countries;
        // The list is rebuilt on every pass of the loop, which repeats until h accepts the value
        // read. Mask 895 keeps every other field, including isSsoLoginError and isLoading.
        do {
            value = state.getValue();
            Iterable<CountryCode> countryDataList = ((AppConfigRepository) this.viewModel.configRepository).getConfig().getCountryDataList();
            countries = new ArrayList(ih.b_2.r4(countryDataList, 10));
            for (CountryCode countryCode : countryDataList) {
                // Arabic names are chosen only when g0_2.I matches the language against "ar".
                // Phone codes get a "+" prefix.
                countries.add(new CountryItem(countryCode.getAlphaCode(), FragmentUtils.concatStrings("+", countryCode.getPhoneCode()), g0_2.I(language, "ar") ? countryCode.getArabicName() : countryCode.getEnglishName()));
            }
        } while (!state.h(value, PhoneNumberState.copy$default((PhoneNumberState) value, false, null, null, null, countries, null, 895)));
        return a0_2.a;
    }
}
