// Stand-in for FirebaseUI's adapter in its populateViewHolder form: one row per child of the
// reference, kept current.
package com.firebase.ui.database;

import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.*;

import java.util.*;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final int layout;
    private final Class<VH> viewHolderClass;
    private final List<T> models = new ArrayList<>();

    public FirebaseRecyclerAdapter(final Class<T> modelClass, int layout, Class<VH> viewHolderClass, DatabaseReference ref) {
        this.layout = layout;
        this.viewHolderClass = viewHolderClass;
        ref.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                // Each value event here reloads the whole list and redraws every row, whereas
                // FirebaseUI listens to child events and notifies only the rows inserted, changed,
                // moved or removed.
                models.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    models.add(child.getValue(modelClass));
                }
                notifyDataSetChanged();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, models.get(position), position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
