/*
 * Stand-in: one image request of the loader b.f.a.t, handing on to Picasso's RequestCreator:
 * b_4.a(w, h) is resize, b(res) is placeholder, a(res) is error, a(view, callback) is into.
 */
package b.f.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class x {
    public final Size b_4 = new Size();
    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    public x b(int placeholderRes) {
        request.placeholder(placeholderRes);
        return this;
    }

    public x a(int errorRes) {
        request.error(errorRes);
        return this;
    }

    public void a(ImageView view, Callback callback) {
        request.into(view, callback);
    }

    /** The request's size, set through resize. */
    public class Size {
        public void a(int width, int height) {
            request.resize(width, height);
        }
    }
}
