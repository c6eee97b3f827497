// Stand-in for the mapper the data-binding compiler generates in each app: it joins the app's mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new welbemex.tordelor.DataBinderMapperImpl());
    }
}
