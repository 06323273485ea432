/*
 * Wraps a local file as an okio-backed image source on the system file system and takes its MIME
 * type from the file extension.
 */
package app.imageload;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;
import okio.Path;

import okio.FileSystem;

import source.FileImageSource;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String separator = Path.DIRECTORY_SEPARATOR;
        File file = this.file;
        Path path = Path.get(file);
        FileSystem fileSystem = FileSystem.SYSTEM;
        FileImageSource mediaSource = new FileImageSource(path, fileSystem, null, null);
        String extension = kotlin.io.FilesKt.getExtension(file);
        // This is null when no mapping is known, for example for an unknown or empty extension;
        // the NodeKey then carries a null MIME type.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return new NodeKey(mediaSource, mimeTypeFromExtension, 3);
    }
}
