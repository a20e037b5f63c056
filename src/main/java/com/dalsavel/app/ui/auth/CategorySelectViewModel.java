/*
 * Reads the category list cached under "category_key", keeps only the entries flagged as grades,
 * and publishes that filtered list on categories for CategorySelectActivity to render.
 */
package com.dalsavel.app.ui.auth;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectViewModel extends AppViewModel {

    public MutableLiveData<List<Category>> categories = new MutableLiveData<>();

    public CategorySelectViewModel(Application application) {
        super(application);
    }


    public void setCategories() {
        List<Category> cacheObject = (List<Category>) eCache.getAsObject("category_key");
        List<Category> lists = new ArrayList<>();
        for (Category childCategory: cacheObject){
            // Non-grade categories are dropped, so the screen lists grade categories only.
            if(childCategory.getIs_grade()){
                lists.add(childCategory);
            }
        }
        // setValue posts synchronously, so this must be called from the main thread.
        categories.setValue(lists);
    }
}
