/*
 * Coroutine body that turns the publish service's available locales into a list of LocaleData, one
 * per LocaleInfo in iteration order, and returns it through Results.box. create copies the lambda
 * for a new completion and keeps the scope, and invoke builds that copy and runs it at once with
 * Unit. The work completes without suspending, and any Throwable ends as a logged
 * ResultKt.createFailure.
 */
package app.cms.repository;

import app1001.common.domain.model.cms.LocaleData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import model.LocaleInfo;

import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LocaleListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CmsRepository repository;
    public Object scope;

    public LocaleListLoader(CmsRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((LocaleListLoader) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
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
        // A failed resume value is rethrown before the service is called.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CmsRepository appRepository = repository;
        Object locales;
        try {
            // The service result is cast to Iterable; any other type throws ClassCastException and
            // ends as a failure.
            Iterable localeInfos = (Iterable) appRepository.accedoOnePublishService.getAvailableLocales();
            // collectionSizeOrDefault gives the exact size when localeInfos is a Collection and 10
            // otherwise, so a Collection of 3 locales gives an initial capacity of 3.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeInfos, 10));
            // locales refers to the list before it is filled, but the catch reassigns it, so a
            // throw partway through the loop returns a failure rather than a partial list.
            locales = arrayList;
            for (LocaleInfo localeInfo : (Iterable<LocaleInfo>) localeInfos) {
                String code = localeInfo.code;
                String displayName = localeInfo.displayName;
                LocaleData localeData = new LocaleData(code, displayName);
                arrayList.add(localeData);
            }
        } catch (Throwable th) {
            // Logging is guarded too, so a failure there still ends as ResultKt.createFailure of that Throwable.
            try {
                Timber.Forest forest = Timber.Forest;
                forest.tag("runCatchingWithLog");
                forest.d(th, "Error: %s", th.getMessage());
                locales = ResultKt.createFailure(th);
            } catch (Throwable th2) {
                locales = ResultKt.createFailure(th2);
            }
        }
        return Results.box(locales);
    }
}
