/*
 * Stand-in: the image loader under the short name the collage code calls it by (b.f.a.t). It hands
 * every call on to Picasso 2.5.2: t.a(Context) is Picasso.with, a(String|File|Uri) is load.
 */
package b.f.a;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.File;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public x a(String path) {
        return new x(picasso.load(path));
    }

    public x a(File file) {
        return new x(picasso.load(file));
    }

    public x a(Uri uri) {
        return new x(picasso.load(uri));
    }
}
