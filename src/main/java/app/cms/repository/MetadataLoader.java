package app.cms.repository;

import android.content.Context;

import app.page.model.LocalizationRequest;

import kotlin.coroutines.Continuation;
import select.e0_2;

import client.ContextualRequest;
import client.RemoteApiClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import json.JsonConfig;

import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

import parser.ResponseParser;

import service.AccedoControlService;

import timber.log.Timber;

import kotlin.Unit;
import xg.n_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Loads localization metadata from the control service's "/metadata/" path, trailing slash
 * included, and returns it wrapped in n_2.
 */
public final class MetadataLoader extends SuspendLambda implements Function2 {

    public final AppRepository repository;
    public Object scope;

    public MetadataLoader(AppRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((MetadataLoader) create((e0_2) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        MetadataLoader metadataLoader = new MetadataLoader(repository, continuation);
        metadataLoader.scope = coroutineScope;
        return metadataLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        e0_2 coroutineScope = (e0_2) scope;
        AppRepository appRepository = repository;
        Object metadata;
        try {
            Context context = appRepository.context;
            AccedoControlService accedoControlService = appRepository.accedoControlService;
            RemoteApiClient remoteApiClient = (RemoteApiClient) accedoControlService;
            String url = remoteApiClient.baseUrl + "/metadata/";
            // The JSONObject is turned back into text so that JsonConfig.JsonParser can decode it
            // with the LocalizationRequest serializer. A decoding failure lands in the catch
            // below.
            String jSONObject = ((JSONObject) new ContextualRequest(remoteApiClient, context, url).load(new ResponseParser(15))).toString();
            metadata = (LocalizationRequest) JsonConfig.JsonParser.b(LocalizationRequest.Companion.serializer(), jSONObject);
        } catch (Throwable th) {
            // Failures are logged and then passed to lb.a.o0. A Throwable thrown by logging
            // replaces the original.
            try {
                co.b_2 forest = Timber.a;
                forest.f("runCatchingWithLog");
                forest.d(th, "Error: %s", th.getMessage());
                metadata = lb.a.o0(th);
            } catch (Throwable th2) {
                metadata = lb.a.o0(th2);
            }
        }
        return new n_2(metadata);
    }
}
