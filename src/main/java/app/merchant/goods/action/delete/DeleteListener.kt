/*
 * Three delete callbacks: cancel, retry, and the delete itself.
 */
package app.merchant.goods.action.delete

interface DeleteListener { fun onCancelDelete(); fun onRetryDelete();fun onDelete(); }
