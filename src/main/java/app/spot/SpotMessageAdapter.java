/*
 * RecyclerView adapter that shows a list of message strings, one per row. Each row inflates the
 * single_message layout, and binding puts the string at that position into the row's messageText
 * view.
 */
package app.spot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.turkeydatingappsfree.R;

import java.util.List;

public class SpotMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Public and read directly for both the count and the binding, so changing the list needs a
   * matching notify call to keep the rows in step.
   */
  public List<String> messages;

  public SpotMessageAdapter(List<String> messages) {
    this.messages = messages;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // create a new view
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View messageView = inflater.inflate(R.layout.single_message, parent, false);
    return new MessageViewHolder(messageView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates MessageViewHolder.
    MessageViewHolder view = (MessageViewHolder) holder;
    view.messageView.setText(messages.get(position));
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  public class MessageViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public TextView messageView;

    public MessageViewHolder(View view) {
      super(view);
      itemView = view;
      messageView = view.findViewById(R.id.messageText);
    }
  }
}
