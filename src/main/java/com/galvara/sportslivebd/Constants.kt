package com.galvara.sportslivebd

object Constants {
    // c_text of the category whose matches SelectedMatchFragment lists
    var selected_category = ""
}
