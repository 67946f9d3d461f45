package app.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base class for loading {@link Uri uris} using {@link ModelLoader model loaders}.
 *
 * @param <Data> The type of data that will be provided for each uri.
 */
public class UriLoader<Data> implements ModelLoader {
    /**
     * Allowed schemes.
     */
    public static final Set<String> ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                    ContentResolver.SCHEME_CONTENT)));

    public final UriFetcherFactory<Data> concreteLoader;

    /**
     * A {@link UriFetcherFactory} that loads {@link AssetFileDescriptor}s from {@link Uri Uris}.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri,
            AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader that uses this factory as its fetcher source.
            return new UriLoader<>(this);
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri path) {
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(resolver, path);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * A {@link UriFetcherFactory} that loads {@link ParcelFileDescriptor}s from {@link Uri Uris}.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri,
            ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri path) {
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(resolver, path);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * A {@link UriFetcherFactory} that loads {@link InputStream}s from {@link Uri Uris}.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            UriFetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public StreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri path) {
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, path);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Constructor for a UriLoader that loads {@link Uri Uris} according to
     * the given {@link UriFetcherFactory} when the scheme of a
     * uri is of a type
     * contained in {@link #ALLOWED_SCHEMES}.
     */
    public UriLoader(UriFetcherFactory<Data> concreteLoader) {
        this.concreteLoader = concreteLoader;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height,
                                                            Options options) {
        // The model must be a Uri; any other type throws ClassCastException here.
        Uri uri = (Uri)model;
        // The cache key comes from the uri alone, so width, height and options never change it. A
        // new fetcher is built for each request.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), concreteLoader.buildFetcher(uri));
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri)model;
        // Matching is exact and case-sensitive on the scheme string. For example, http and https
        // uris are rejected here.
        return ALLOWED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory interface for creating {@link DataFetcher DataFetchers} for {@link Uri Uris} from
     * {@link ContentResolver}.
     *
     * @param <Data> The data type that will be loaded from the {@link Uri Uris} (
     *               {@link InputStream}, {@link AssetFileDescriptor}...).
     */
    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
