/*
 * Binds two parallel lists, cell names and image resource ids, to cells inflated from rowlayout,
 * pairing them by position. The item count comes from the names list alone, so the images list
 * must be at least as long. Each bind also attaches a click listener that starts SecondActivity
 * through the stored context.
 */
package sk.evribex;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The grid of Home: each cell shows a raw image and its name; a tap opens SecondActivity with the
 * cell's position as "ID" and its resource id as "image".
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
    Context context;
    ArrayList<String> personNames;
    ArrayList<Integer> personImages;

    /**
     * The lists are kept by reference, so the adapter sees any later change made through the same
     * list objects.
     */
    public CustomAdapter(Context context, ArrayList<String> personNames, ArrayList<Integer> personImages) {
        this.context = context;
        this.personNames = personNames;
        this.personImages = personImages;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets rowlayout's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.name.setText(personNames.get(position));
        holder.image.setImageResource(personImages.get(position));
        // Holders are reused, so each bind replaces the listener left over from the holder's
        // previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SecondActivity.class);
                intent.putExtra("ID", position);
                intent.putExtra("image", personImages.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // If personImages is shorter than personNames, the get call in onBindViewHolder throws
        // IndexOutOfBoundsException for the extra positions.
        return personNames.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        /**
         * The views are looked up once per holder, so later binds only set their values.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
        }
    }
}
