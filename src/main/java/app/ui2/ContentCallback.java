/*
 * Callback that accepts a clear, a list of items or a title.
 */
package app.ui2;

import java.util.List;

public interface ContentCallback {
   void clear();

   void setItems(List items);

   void setTitle(String title);
}
