/*
 * DataStore serializer that stores an ApplicationConfiguration as JSON text in UTF-8. writeTo
 * encodes the value with the default Json instance and writes the bytes. readFrom reads the whole
 * stream, decodes it, and turns a decode failure into a CorruptionException. The empty
 * configuration serves as the store's default value.
 */
package app.control;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class ControlConfigSerializer implements Serializer {
	/**
	 * A single shared instance; the serializer holds no state.
	 */
	public static final ControlConfigSerializer INSTANCE = new ControlConfigSerializer();
	public static final ApplicationConfiguration DEFAULT_VALUE = ApplicationConfiguration.Companion.getEMPTY();

	@Override
	public final Object writeTo(Object value, OutputStream output, Continuation completion) {
		ApplicationConfiguration configuration = (ApplicationConfiguration) value;
		try {
			output.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(ApplicationConfiguration.Companion.serializer(), configuration)));
		} catch (IOException e) {
			// rethrow passes the IOException out unchecked, so the store sees the original
			// exception and not a wrapper.
			throw ControlConfigSerializer.<RuntimeException>rethrow(e);
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Object getDefaultValue() {
		return DEFAULT_VALUE;
	}

	@Override
	public final Object readFrom(InputStream input, Continuation completion) {
		try {
			Json json = Json.Default;
			KSerializer serializer = ApplicationConfiguration.Companion.serializer();
			// Reads the stream to its end before decoding, so the whole stored text is held in
			// memory.
			byte[] bytes = ByteStreamsKt.readBytes(input);
			return (ApplicationConfiguration) json.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
		} catch (SerializationException exception) {
			// Only SerializationException is converted; CorruptionException marks the stored data
			// as unreadable rather than the read as failed.
			throw ControlConfigSerializer.<RuntimeException>rethrow(new CorruptionException("Unable to read Control Configurations", exception));
		}
	}

	/**
	 * DataStore's Serializer declares no checked exceptions (Kotlin), so its IOExceptions reach the
	 * store unchecked, as Kotlin throws them.
	 */
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> E rethrow(Throwable throwable) throws E {
		// The cast to E is unchecked and erased, so the original throwable is thrown unchanged.
		throw (E) throwable;
	}
}
