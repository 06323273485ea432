package app.cms.repository;

import app1001.common.domain.model.cms.LocaleData;

import kotlin.coroutines.Continuation;
import select.e0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import model.LocaleInfo;

import timber.log.Timber;

import kotlin.Unit;
import xg.n_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Turns the publish service's available locales into LocaleData entries. Their order and any
 * duplicates are kept, and an empty source yields an empty list.
 */
public final class LocaleListLoader extends SuspendLambda implements Function2 {

    public final AppRepository repository;
    public Object scope;

    public LocaleListLoader(AppRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((LocaleListLoader) create((e0_2) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        LocaleListLoader localeListLoader = new LocaleListLoader(repository, continuation);
        localeListLoader.scope = coroutineScope;
        return localeListLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        e0_2 coroutineScope = (e0_2) scope;
        AppRepository appRepository = repository;
        Object locales;
        try {
            Iterable localeInfos = (Iterable) appRepository.accedoOnePublishService.getAvailableLocales();
            ArrayList arrayList = new ArrayList(ih.b_2.r4(localeInfos, 10));
            // The list is assigned before it is filled. If any entry fails, the catch below
            // replaces the partly built list.
            locales = arrayList;
            for (LocaleInfo localeInfo : (Iterable<LocaleInfo>) localeInfos) {
                String code = localeInfo.code;
                String displayName = localeInfo.displayName;
                LocaleData localeData = new LocaleData(code, displayName);
                arrayList.add(localeData);
            }
        } catch (Throwable th) {
            // Logging is guarded too, so a failure there still ends as lb.a.o0 of that Throwable.
            try {
                co.b_2 forest = Timber.a;
                forest.f("runCatchingWithLog");
                forest.d(th, "Error: %s", th.getMessage());
                locales = lb.a.o0(th);
            } catch (Throwable th2) {
                locales = lb.a.o0(th2);
            }
        }
        return new n_2(locales);
    }
}
