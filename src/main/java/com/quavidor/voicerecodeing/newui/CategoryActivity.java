/*
 * Lists the category labels stored in the database in a RecyclerView and lets the user add one
 * through a dialog. The name is checked to be non-empty, to start with a letter or digit and to
 * differ, ignoring case, from those listed. A new name is saved, put at the top of the shown list
 * and posted on the default EventBus as an EventCategoryList. The two adapter click callbacks have
 * empty bodies.
 */
package com.quavidor.voicerecodeing.newui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.adapters.CategoryAdapter;
import com.quavidor.voicerecodeing.models.EventCategoryList;
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler;
import com.quavidor.voicerecodeing.utils.OnCategotyItemClickListerner;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CategoryActivity extends AppCompatActivity implements OnCategotyItemClickListerner {

    ImageView btnBack;
    LinearLayout btnAddCategory;

    /**
     * One dialog instance is reused for every open; openDialog resets its content view and rebinds
     * its buttons each time.
     */
    Dialog dialog;
    DatabaseHandler databaseHandler;

    RecyclerView rvCategory;
    CategoryAdapter categoryAdapter;
    /**
     * The same list instance feeds the adapter, the duplicate check and, after an add, the posted
     * event.
     */
    ArrayList<String> categoryList;


    OnCategotyItemClickListerner onCategotyItemClickListerner;

    RelativeLayout btnSave, btnCancel;
    EditText edtFileName;
    String category;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        databaseHandler= new DatabaseHandler(CategoryActivity.this);

        rvCategory=findViewById(R.id.rvCategory);
        btnBack=findViewById(R.id.btnBack);
        btnAddCategory=findViewById(R.id.llCreateCategory);
        dialog=new Dialog(CategoryActivity.this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog();
            }
        });
        // This call is also used to reload the list just before an insert, so the shown list and
        // the database stay in step.
        categoryList= databaseHandler.getAllLabels(true);
        onCategotyItemClickListerner = this;
        categoryAdapter= new CategoryAdapter(CategoryActivity.this,onCategotyItemClickListerner);
        rvCategory.setHasFixedSize(true);
        rvCategory.setLayoutManager(new LinearLayoutManager(CategoryActivity.this));
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setData(categoryList);
    }


    private void openDialog(){

        dialog.setContentView(R.layout.dialog_create_category);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnSave = dialog.findViewById(R.id.btn_create_save);
        btnCancel = dialog.findViewById(R.id.btn_create_cancel);
        edtFileName = dialog.findViewById(R.id.edtFileName);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category=edtFileName.getText().toString();
                // Empty input and a name starting with anything but a letter or digit get the same
                // toast. For example, " work" is refused because it starts with a space.
                if (category.length()>0){
                    if (!Character.isLetterOrDigit(category.charAt(0))) {
                        Toast.makeText(CategoryActivity.this, R.string.messege_category, Toast.LENGTH_SHORT).show();

                    }else{
                        boolean isDuplicate=false;
                        // Compares against the list as currently held, ignoring case, so "Work"
                        // matches an existing "work" and nothing is inserted.
                        for (String name:categoryList) {
                            if (name.equalsIgnoreCase(category)){
                                isDuplicate=true;
                                break;
                            }
                        }
                        if (isDuplicate){

                            Toast.makeText(CategoryActivity.this, "There's already a category with that name", Toast.LENGTH_SHORT).show();
                        }else{
                            // The list is reloaded from the database before the insert, and the
                            // new name then goes to index 0, so it shows first whatever order the
                            // database returns.
                            categoryList.clear();
                            categoryList.addAll(databaseHandler.getAllLabels(true));

                            databaseHandler.insertLabel(edtFileName.getText().toString());
                            categoryList.add(0,edtFileName.getText().toString());
                            categoryAdapter.setData(categoryList);
                            // Posted after the insert, so subscribers get a list that already
                            // includes the new name.
                            EventBus.getDefault().post(new EventCategoryList(categoryList));
                            dialog.dismiss();
                        }

                    }
                } else {
                    Toast.makeText(CategoryActivity.this, R.string.messege_category, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cancel only closes the dialog. Typed text stays in the field until openDialog sets the
        // content view again.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(int id, CategoryAdapter.ViewHolder holder) {

    }

    @Override
    public void onItemClick(int position, CategoryAdapter.ViewHolder holder) {

    }
}
