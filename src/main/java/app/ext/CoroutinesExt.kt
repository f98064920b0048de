/*
 * Launches a suspend block in the coroutine scope tied to an activity, a fragment's view
 * lifecycle, or a view model, so it is cancelled when that owner ends.
 */
package app.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 异步函数建造器
 * */
fun AppCompatActivity.runInLifeCycle(block: suspend () -> Unit) {
    lifecycleScope.launch {
        block()
    }
}

/**
 * 异步函数建造器
 * */
fun Fragment.runInLifeCycle(block: suspend () -> Unit) {
    // viewLifecycleOwner throws if the fragment's view does not exist yet or is already destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        block()
    }
}

/**
 * 异步函数建造器
 * */
fun ViewModel.runInLifeCycle(block: suspend () -> Unit) {
    viewModelScope.launch {
        block()
    }
}
