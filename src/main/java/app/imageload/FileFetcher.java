package app.imageload;

import android.webkit.MimeTypeMap;

import java.io.File;

import continuations.Continuation;

import bytes.FilePath;
import bytes.FileSystems;
import bytes.PathFactory;
import bytes.SystemFileSystem;

import files.FileExtensions;

import source.FileImageSource;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String separator = FilePath.separator;
        File file = this.file;
        FilePath path = PathFactory.fromFile(file);
        SystemFileSystem fileSystem = FileSystems.system;
        FileImageSource mediaSource = new FileImageSource(path, fileSystem, null, null);
        // The MIME type is guessed only from the file name's extension, never from the file
        // contents.
        String extension = FileExtensions.extensionOf(file);
        // Yields null when the map does not know the extension. The result is still returned, with
        // a null type.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return new NodeKey(mediaSource, mimeTypeFromExtension, 3);
    }
}
