/*
 * Coroutine body that downloads the control service's metadata JSON and decodes it into a
 * LocalizationRequest with the shared JsonParser. create makes a copy for a new completion and
 * stores the scope, and invoke runs that copy immediately with Unit. The request and the decoding
 * run without suspending. The decoded object or a logged failure from ResultKt.createFailure is
 * passed to Results.box.
 */
package app.cms.repository;

import android.content.Context;

import app.page.model.LocalizationRequest;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import client.ContextualRequest;
import client.RemoteApiClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.serialization.JsonParser;

import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

import parser.ResponseParser;

import service.AccedoControlService;

import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.Unit;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MetadataLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CmsRepository repository;
    public Object scope;

    public MetadataLoader(CmsRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((MetadataLoader) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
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
        // A failure passed in as the resume value is rethrown before any network work.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CmsRepository appRepository = repository;
        Object metadata;
        try {
            Context context = appRepository.context;
            AccedoControlService accedoControlService = appRepository.accedoControlService;
            RemoteApiClient remoteApiClient = (RemoteApiClient) accedoControlService;
            // This path keeps a trailing slash, unlike the asset path used by IntroAssetsLoader.
            String url = remoteApiClient.baseUrl + "/metadata/";
            // ResponseParser(15) yields a JSONObject, which is turned back into text because
            // decodeFromString takes a string; a null, a wrong type or a body the serializer
            // rejects throws and ends as a failure.
            String jSONObject = ((JSONObject) new ContextualRequest(remoteApiClient, context, url).load(new ResponseParser(15))).toString();
            metadata = (LocalizationRequest) JsonParser.INSTANCE.getJson().decodeFromString(LocalizationRequest.Companion.serializer(), jSONObject);
        } catch (Throwable th) {
            // Failures are logged and then passed to ResultKt.createFailure. A Throwable thrown by logging
            // replaces the original.
            try {
                Timber.Forest forest = Timber.Forest;
                forest.tag("runCatchingWithLog");
                forest.d(th, "Error: %s", th.getMessage());
                metadata = ResultKt.createFailure(th);
            } catch (Throwable th2) {
                metadata = ResultKt.createFailure(th2);
            }
        }
        return Results.box(metadata);
    }
}
