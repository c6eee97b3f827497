package article;

import android.text.Spanned;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * One message shown as an article: title, subtitle and date are fixed, the body may arrive later.
 */
public class ContentItem extends ViewModel {
    public final String title;
    public final String subtitle;
    public final Spanned date;
    public final LiveData<String> body;

    public ContentItem(String title, String subtitle, Spanned date, LiveData<String> body) {
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.body = body;
    }
}
