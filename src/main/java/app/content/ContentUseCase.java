package app.content;

import app.domain.repository.UserRepository;
import app.library.ContentRepository;
import app.usecase.ContentAccess;
import app1001.common.domain.model.device.DeviceInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the ContentRepository it is given, checked first in the constructor. HomeViewModel holds
 * it as its userRepository (ProviderSwitch case 3, argument 9).
 */
public final class ContentUseCase implements ContentAccess, UserRepository {
    public final ContentRepository contentRepository;

    public ContentUseCase(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }

    /**
     * The catalogue keeps no account of its own: the device's account is the account repository's,
     * which the sign-in flows load. Nothing is fetched here.
     */
    @Override
    public Object fetchAccount(DeviceInfo deviceInfo, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
