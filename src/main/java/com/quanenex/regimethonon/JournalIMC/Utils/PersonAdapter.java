/*
 * Binds a list of journal entries to a RecyclerView. Each row is inflated from single_row, and its
 * three text views are filled from one Person at that position.
 */
package com.quanenex.regimethonon.JournalIMC.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenex.regimethonon.JournalIMC.model.Person;
import com.quanenex.regimethonon.R;

import java.util.List;

/**
 * Montre chaque ligne du journal : sa date, son poids et sa note.
 */
public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {
    /**
     * The list is kept as given, not copied, so getItemCount and binding always see its current
     * contents.
     */
    private final List<Person> mPeopleList;
    private final Context mContext;

    /** The RecyclerView that shows the list is handed in by Journal_IMC; the rows need nothing of it. */
    public PersonAdapter(List<Person> myDataset, Context context, RecyclerView recyclerView) {
        mPeopleList = myDataset;
        mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView personDateTxtV;
        public TextView personPoidsTxtV;
        public TextView personNoteTxtV;

        public ViewHolder(View v) {
            super(v);
            personDateTxtV = v.findViewById(R.id.date);
            personPoidsTxtV = v.findViewById(R.id.poids);
            personNoteTxtV = v.findViewById(R.id.note);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout parameters; false leaves attaching it to the
        // RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.single_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The getter names differ from what the rows show: occupation holds the date, age the
        // weight with its unit, and name the note.
        Person person = mPeopleList.get(position);
        holder.personDateTxtV.setText(person.getOccupation());
        holder.personPoidsTxtV.setText(person.getAge());
        holder.personNoteTxtV.setText(person.getName());
    }

    @Override
    public int getItemCount() {
        // Read at each call, so the count follows changes made to the shared list.
        return mPeopleList.size();
    }
}
