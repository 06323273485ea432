/*
 * Coroutine body that rebuilds the country picker list from the config repository for a given
 * language and stores it in the view model's state flow. create receives the language and keeps it
 * in the language field. invokeSuspend reads it, maps every configured CountryCode to a
 * CountryItem, and replaces countryData through a compare-and-set retry loop, returning Unit
 * without suspending.
 */
package app.login;

import app1001.common.domain.model.login.CountryCode;


import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CountryListRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create. An instance made directly by the constructor leaves it null, and null
     * fails the "ar" match, so English names are used.
     */
    public Object language;
    public final PhoneLoginViewModel viewModel;

    public CountryListRefresh(PhoneLoginViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CountryListRefresh countryListRefresh = new CountryListRefresh(this.viewModel, completion);
        countryListRefresh.language = value;
        return countryListRefresh;
    }

    @Override
    public final Object invoke(Object language, Object completion) {
        // The language argument is cast to String, so any other type fails before the body runs.
        return ((CountryListRefresh) create((String) language, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String language = (String) this.language;
        MutableStateFlow state = this.viewModel.getState();
        Object value;
        ArrayList countries;
        // The list is rebuilt on every pass of the loop, which repeats until compareAndSet accepts the value
        // read. Mask 895 keeps every other field, including isSsoLoginError and isLoading.
        do {
            value = state.getValue();
            // The config is read again on each retry, so every pass maps the list the repository
            // holds at that moment.
            Iterable<CountryCode> countryDataList = this.viewModel.configRepository.getConfig().getCountryDataList();
            // The initial capacity is the source size when the list is a Collection, otherwise 10.
            countries = new ArrayList(CollectionsKt.collectionSizeOrDefault(countryDataList, 10));
            for (CountryCode countryCode : countryDataList) {
                // Arabic names are chosen only when Intrinsics.areEqual matches the language against "ar".
                // Phone codes get a "+" prefix.
                countries.add(new CountryItem(countryCode.getAlphaCode(), "+" + countryCode.getPhoneCode(), Intrinsics.areEqual(language, "ar") ? countryCode.getArabicName() : countryCode.getEnglishName()));
            }
        } while (!state.compareAndSet(value, PhoneNumberState.copy$default((PhoneNumberState) value, false, null, null, null, countries, null, 895)));
        return Unit.INSTANCE;
    }
}
