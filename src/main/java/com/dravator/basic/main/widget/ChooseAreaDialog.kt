/*
 * A bottom dialog that lists LocationBean entries through ChooseAreaAdapter, which is given the
 * current location string. Views and the adapter are created together in initWidget. Confirm asks
 * the adapter for its selected location and passes it to the registered listener before
 * dismissing. Cancel only dismisses. A caller has to register a listener with setAreaListener
 * before confirm for the choice to be delivered.
 */
package com.dravator.basic.main.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.dao.model.response.allive.LocationBean
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ChooseAreaAdapter

/**
 * Both constructor values are held unchanged and reach the adapter only when initWidget builds it.
 */
class ChooseAreaDialog(
    private val locationList: List<LocationBean>,
    private val currentLocation: String
) : BaseBottomDialog() {

    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var rvArea: RecyclerView

    /**
     * This stays null until setAreaListener is called; while it is null, confirm dismisses without
     * reporting anything.
     */
    private var areaListener: OnAreaSelectedListener? = null
    /**
     * This is null until initWidget runs, which is why every use goes through a safe call.
     */
    private var areaAdapter: ChooseAreaAdapter? = null

    override fun getStubLayoutRes(): Int {
        return R.layout.dialog_area_selector
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.color_f6
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        // rvArea and areaAdapter must both exist before setupRecyclerView, because it assigns one
        // to the other.
        rvArea = findViewById(R.id.recyclerView)
        areaAdapter = ChooseAreaAdapter(locationList, currentLocation)
        setupRecyclerView()

        tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun setupRecyclerView() {
        rvArea.layoutManager = LinearLayoutManager(context)
        rvArea.adapter = areaAdapter
        areaAdapter?.setOnItemClickListener { adapter, view, position ->
            onAreaItemClick(adapter, view, position)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * When the adapter is null, nothing happens and the dialog stays open. When no location is
     * selected, the dialog closes without calling the listener.
     */
    private fun onConfirmClick(view: View) {
        areaAdapter?.let {
            val selectedLocation = it.getSelectedLocation()
            selectedLocation?.let { location ->
                areaListener?.onAreaSelected(location)
            }
            dismiss()
        }
    }

    private fun onAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val location = locationList[position]
    }

    /**
     * A second call replaces the earlier listener, because only one is held.
     */
    fun setAreaListener(listener: OnAreaSelectedListener) {
        this.areaListener = listener
    }

    interface OnAreaSelectedListener {
        fun onAreaSelected(location: LocationBean)
    }


}
