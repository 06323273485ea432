/*
 * Coroutine body run against a CoroutineScope. create builds a fresh copy bound to the same
 * repository and records the scope, and invoke runs that copy at once with Unit. invokeSuspend
 * runs straight through without suspending. It builds the asset URL from the control service's
 * base URL, loads a Map through ContextualRequest with ResponseParser(14), and hands either an
 * IntroAssets or a failure to Results.box.
 */
package app.cms.repository;

import android.content.Context;

import app.page.model.IntroAssets;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import client.ContextualRequest;
import client.RemoteApiClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import parser.ResponseParser;

import service.AccedoControlService;

import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.Unit;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Fetches the intro file names from the control service's "/asset" endpoint. It yields either an
 * IntroAssets or ResultKt.createFailure of the failure, wrapped in Result.
 */
public final class IntroAssetsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CmsRepository repository;
    public Object scope;

    public IntroAssetsLoader(CmsRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // The Continuation argument becomes the completion of the new copy; this instance is only
        // a factory and is not run itself.
        return ((IntroAssetsLoader) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        IntroAssetsLoader introAssetsLoader = new IntroAssetsLoader(repository, continuation);
        introAssetsLoader.scope = coroutineScope;
        return introAssetsLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown here, before any request is made.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CmsRepository appRepository = repository;
        Object introAssets;
        try {
            Context context = appRepository.context;
            AccedoControlService accedoControlService = appRepository.accedoControlService;
            // The service is cast to RemoteApiClient to reach baseUrl; a service of another type
            // throws ClassCastException, which the catch below turns into a failure.
            RemoteApiClient remoteApiClient = (RemoteApiClient) accedoControlService;
            String url = remoteApiClient.baseUrl + "/asset";
            Map assets = (Map) new ContextualRequest(remoteApiClient, context, url).load(new ResponseParser(14));
            // Missing keys become empty strings, so a map holding only introFileAndroid still
            // yields an IntroAssets, with an empty audio name; a non-String value throws and ends
            // as a failure.
            String str = (String) assets.get("introFileAndroid");
            if (str == null)
                str = "";
            String str2 = (String) assets.get("introAudioFileAndroid");
            introAssets = new IntroAssets(str, str2 != null ? str2 : "");
        } catch (Throwable th) {
            // Any Throwable is logged and then handed to ResultKt.createFailure, including a failed cast or a
            // null map. If logging itself throws, that second Throwable is used instead.
            try {
                Timber.Forest forest = Timber.Forest;
                forest.tag("runCatchingWithLog");
                forest.d(th, "Error: %s", th.getMessage());
                introAssets = ResultKt.createFailure(th);
            } catch (Throwable th2) {
                introAssets = ResultKt.createFailure(th2);
            }
        }
        return Results.box(introAssets);
    }
}
